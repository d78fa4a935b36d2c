/*
 * Animates a set of points that bounce inside the panel and fills the closed polygon they form.
 * Key presses start the animation with three points at the centre, add or remove points, and
 * re-randomize directions, speeds or colours. Each update moves every point and reflects it at the
 * panel edges. dibujarBuffer then clears bufferG and fills the path through the points in list
 * order. The points list is shared by the key handlers and by the update and drawing steps.
 */
package test;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.LinkedList;

public class LinePanel extends DBPanel implements KeyListener {
  private Line2D linea = null;
  /**
   * Kept in insertion order, which is also the vertex order of the filled polygon.
   */
  private LinkedList<Punto> puntos = new LinkedList<Punto>();
  Color cbola = Color.YELLOW;
  Color cpuente = Color.CYAN;
  Color ctraza1 = Color.RED;
  Color ctraza2 = Color.BLUE;
  private long ultimoCambio = System.currentTimeMillis();

  public LinePanel() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(null);
  }

  public void keyTyped(KeyEvent e) {
  }

  @Override
  public void actualizarEstado() {
    for (Punto p : puntos) {
      p.mover();
      checkPunto(p);
    }
    // Colours change on the first update at least 2000 milliseconds after the last change.
    if (System.currentTimeMillis() - ultimoCambio >= 2000) {
      ultimoCambio = System.currentTimeMillis();
      cambiarColores();
    }
  }

  public void dibujarPunto(Punto p, Graphics2D g) {
    bufferG.fillOval(p.getX() - 5, p.getY() - 5, 10, 10);
  }

  public void checkPunto(Punto p) {
    // posicion X
    if (p.getX() <= 0 && Math.cos(p.getDireccion()) < 0 ||
        p.getX() >= getWidth() && Math.cos(p.getDireccion()) > 0) {
      // π − d mirrors the horizontal component, so heading 0.5 rad at the right edge becomes about
      // 2.64 rad and its cosine turns negative; the extra move steps the point back toward the
      // interior.
      p.setDireccion((float)(Math.PI - p.getDireccion()));
      p.mover();
    }
    // posicion Y
    if (p.getY() <= 0 && Math.sin(p.getDireccion()) < 0 ||
        p.getY() >= getHeight() && Math.sin(p.getDireccion()) > 0) {
      // 2π − d negates the sine, flipping only the vertical component.
      p.setDireccion((float)(2 * Math.PI - p.getDireccion()));
      p.mover();
    }

  }

  public void dibujarBuffer() {
    if (bufferG == null)
      return;
    bufferG.clearRect(0, 0, buffer.getWidth(), buffer.getHeight());
    GeneralPath path = new GeneralPath();
    for (Punto p : puntos) {
      // indexOf compares with equals; the first point starts the subpath and every later one
      // extends it.
      if (puntos.indexOf(p) == 0)
        path.moveTo(p.getX(), p.getY());
      else
        path.lineTo(p.getX(), p.getY());
    }
    path.closePath();
    bufferG.setColor(cpuente);
    bufferG.fill(path);
  }

  public void iniciarLinea() {
    // Each call that passes this check appends three more points, all starting at the centre with
    // headings in [0, 2π) and speeds in [4, 8).
    if (linea == null || !isRunning) {
      linea = new Line2D.Float();
      Punto punto = new Punto(getWidth() / 2, getHeight() / 2);
      punto.setDireccion((float)(Math.random() * 2 * Math.PI));
      punto.setVelocidad((float)(Math.random() * 4) + 4);
      puntos.add(punto);
      punto = new Punto(getWidth() / 2, getHeight() / 2);
      punto.setDireccion((float)(Math.random() * 2 * Math.PI));
      punto.setVelocidad((float)(Math.random() * 4) + 4);
      puntos.add(punto);
      punto = new Punto(getWidth() / 2, getHeight() / 2);
      punto.setDireccion((float)(Math.random() * 2 * Math.PI));
      punto.setVelocidad((float)(Math.random() * 4) + 4);
      puntos.add(punto);
      // One update runs before iniciar is called.
      this.actualizarEstado();
      this.iniciar();
    }
  }

  public Color getRandColor() {
    // Each component lies in 0–254, since the cast truncates a value below 255.
    int r = (int)(Math.random() * 255);
    int g = (int)(Math.random() * 255);
    int b = (int)(Math.random() * 255);
    return new Color(r, g, b);
  }

  public void cambiarColores() {
    cbola = this.getRandColor();
    cpuente = this.getRandColor();
    ctraza1 = this.getRandColor();
    ctraza2 = this.getRandColor();
  }

  public void addPunto() {
    Punto punto = new Punto(this.getWidth() / 2, this.getHeight() / 2);
    punto.setDireccion((float)(Math.random() * 2.0 * Math.PI));
    punto.setVelocidad((float)(Math.random() * 4) + 4);
    puntos.add(punto);
  }

  public void cambiarDireccion() {
    for (Punto p : puntos)
      p.setDireccion((float)(Math.random() * 2.0 * Math.PI));
  }

  public void cambiarVelocidad() {
    // Speeds here range over [4, 14), wider than the [4, 8) given to new points.
    for (Punto p : puntos)
      p.setVelocidad((float)(Math.random() * 10) + 4);
  }

  public void keyPressed(KeyEvent e) {
    switch(e.getKeyCode()) {
      case KeyEvent.VK_S:
        this.iniciarLinea();
        break;
      case KeyEvent.VK_A:
        this.addPunto();
        break;
      case KeyEvent.VK_D:
        this.cambiarDireccion();
        break;
      case KeyEvent.VK_V:
        this.cambiarVelocidad();
        break;
      case KeyEvent.VK_R:
        this.quitarPunto();
        break;
      case KeyEvent.VK_C:
        this.cambiarColores();
        break;
    }
  }

  // never drops below the three initial points
  private void quitarPunto() {
    if (puntos.size() > 3)
      puntos.removeLast();
  }

  public void keyReleased(KeyEvent e) {
  }
}
