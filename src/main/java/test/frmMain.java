/*
 * Main window: one LinePanel fills the content pane and receives the window's key presses.
 */
package test;

import java.awt.BorderLayout;
import javax.swing.JFrame;

public class frmMain extends JFrame {
  private LinePanel linePanel = new LinePanel();

  public frmMain() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setTitle("Puntos");
    this.setSize(800, 600);
    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    this.getContentPane().add(linePanel, BorderLayout.CENTER);
    this.addKeyListener(linePanel);
  }
}
