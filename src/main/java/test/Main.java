/*
 * Entry point: creates the frmMain window and shows it.
 */
package test;

public class Main {
  public Main() {
  }

  public static void main(String[] args) {
    frmMain m = new frmMain();
    m.setVisible(true);
  }
}
