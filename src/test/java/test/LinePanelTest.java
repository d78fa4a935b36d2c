/*
 * The keys of LinePanel, pressed through keyPressed, and the rules under them: reflection at the
 * edges (checkPunto) and a step along the heading (Punto.mover).
 */
package test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.LinkedList;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/**
 * Exercises LinePanel by calling its keyPressed with synthetic key events and by calling
 * checkPunto and Punto.mover directly. A private helper reads the panel's private point list
 * through reflection, and the assertions act on that live list. Checks that depend on the Swing
 * timer sleep first, then run on the event thread through trasTick. JUnit Jupiter makes a new
 * instance for each test, so each test starts with a fresh 400 by 300 panel.
 */
class LinePanelTest {
  private LinePanel panel = new LinePanel();

  LinePanelTest() {
    // At this size the centre is (200, 150), the point the assertions compare against.
    panel.setSize(400, 300);
  }

  private void pulsar(int tecla) {
    panel.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, tecla, KeyEvent.CHAR_UNDEFINED));
  }

  @SuppressWarnings("unchecked")
  private LinkedList<Punto> puntos() throws Exception {
    Field f = LinePanel.class.getDeclaredField("puntos");
    f.setAccessible(true);
    // The cast returns the panel's own list rather than a snapshot, so changes made through it
    // reach the panel.
    return (LinkedList<Punto>)f.get(panel);
  }

  // Waits past a few ticks of the timer, then runs on the event thread as the ticks do.
  private void trasTick(Runnable r) throws Exception {
    Thread.sleep(200);
    // invokeAndWait rethrows a failed assertion inside r wrapped in an exception, so a failure
    // still fails the test.
    SwingUtilities.invokeAndWait(r);
  }

  @Test
  void sStartsThreePointsAtTheCentreThatMoveAndFillTheirPolygon() throws Exception {
    LinkedList<Punto> p = puntos();
    int[] inicio = new int[2];
    // Pressing S on the event thread means no tick can run between the press and the reads below.
    SwingUtilities.invokeAndWait(() -> {
      pulsar(KeyEvent.VK_S);
      assertEquals(3, p.size());
      for (Punto q : p) // one update runs before the start: one step (speed below 8) from the centre
        assertTrue(Math.abs(q.getX() - 200) <= 8 && Math.abs(q.getY() - 150) <= 8);
      inicio[0] = p.get(0).getX();
      inicio[1] = p.get(0).getY();
    });
    trasTick(() -> {
      assertFalse(inicio[0] == p.get(0).getX() && inicio[1] == p.get(0).getY());
      // This triangle contains (200, 150) but not (10, 10); at y = 150 its edges lie near x = 133
      // and x = 267. Speed 0 keeps the points fixed.
      int[][] vertices = {{100, 100}, {300, 100}, {200, 250}};
      for (int i = 0; i < 3; i++) {
        p.get(i).setX(vertices[i][0]);
        p.get(i).setY(vertices[i][1]);
        p.get(i).setVelocidad(0);
      }
    });
    trasTick(() -> {
      assertEquals(panel.cpuente.getRGB(), panel.buffer.getRGB(200, 150));
      assertNotEquals(panel.cpuente.getRGB(), panel.buffer.getRGB(10, 10));
    });
  }

  @Test
  void aAddsAPointAtTheCentreAndRNeverGoesBelowThree() throws Exception {
    for (int i = 0; i < 4; i++)
      pulsar(KeyEvent.VK_A);
    Punto ultimo = puntos().getLast();
    assertEquals(4, puntos().size());
    assertEquals(200, ultimo.getX());
    assertEquals(150, ultimo.getY());
    // Two presses from four points would leave two, so ending with three shows the floor.
    pulsar(KeyEvent.VK_R);
    pulsar(KeyEvent.VK_R);
    assertEquals(3, puntos().size());
    assertFalse(puntos().contains(ultimo));
  }

  @Test
  void dVAndCGiveNewDirectionsSpeedsAndColours() throws Exception {
    pulsar(KeyEvent.VK_A);
    Punto p = puntos().get(0);
    float direccion = p.getDireccion();
    float velocidad = p.getVelocidad();
    int relleno = panel.cpuente.getRGB();
    pulsar(KeyEvent.VK_D);
    pulsar(KeyEvent.VK_V);
    pulsar(KeyEvent.VK_C);
    assertNotEquals(direccion, p.getDireccion());
    assertNotEquals(velocidad, p.getVelocidad());
    assertNotEquals(relleno, panel.cpuente.getRGB());
  }

  @Test
  void checkPuntoReflectsAPointAtAnEdgeBackInside() {
    Punto derecha = new Punto(400, 100);
    derecha.setDireccion(0);
    panel.checkPunto(derecha);
    // Heading 0 at the right edge has to come back inside with a heading pointing left.
    assertTrue(derecha.getX() < 400 && Math.cos(derecha.getDireccion()) < 0);

    Punto arriba = new Punto(100, 0);
    // A heading of 1.5π has sine -1, pointing toward y below 0.
    arriba.setDireccion((float)(1.5 * Math.PI));
    panel.checkPunto(arriba);
    assertTrue(arriba.getY() > 0 && Math.sin(arriba.getDireccion()) > 0);
  }

  @Test
  void moverStepsAlongTheHeading() {
    Punto p = new Punto(10, 10);
    p.setDireccion((float)(Math.PI / 4));
    p.setVelocidad(4.5f);
    p.mover();
    // cos(π/4) × 4.5 ≈ 3.18, so 10 + 3.18 is 13 whether it is rounded or truncated.
    assertEquals(13, p.getX());
    assertEquals(13, p.getY());
  }
}
