/*
 * Double-buffered panel: iniciar creates the buffer at the panel's size and starts a Swing timer whose
 * every tick runs actualizarEstado, dibujarBuffer and repaint; painting draws the buffer on the panel.
 * The timer fires on the event thread, the same one that delivers key presses.
 */
package test;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import javax.swing.JPanel;
import javax.swing.Timer;

public abstract class DBPanel extends JPanel {
  protected BufferedImage buffer = null;
  protected Graphics2D bufferG = null;
  protected boolean isRunning = false;

  public abstract void actualizarEstado();

  public abstract void dibujarBuffer();

  public void iniciar() {
    buffer = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB);
    bufferG = buffer.createGraphics();
    isRunning = true;
    new Timer(40, e -> {
      actualizarEstado();
      dibujarBuffer();
      repaint();
    }).start();
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (buffer != null)
      g.drawImage(buffer, 0, 0, null);
  }
}
