/*
 * The start: frmMain shown as Main shows it, and an S typed on the keyboard (java.awt.Robot) starts
 * its panel. Needs a display (Xvfb under xvfb-run).
 */
package test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.List;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

class frmMainTest {
  @Test
  void sTypedInTheWindowStartsThePanel() throws Exception {
    frmMain m = new frmMain();
    SwingUtilities.invokeAndWait(() -> m.setVisible(true));
    Robot robot = new Robot();
    robot.waitForIdle();
    robot.keyPress(KeyEvent.VK_S);
    robot.keyRelease(KeyEvent.VK_S);
    robot.waitForIdle();

    LinePanel panel = (LinePanel)m.getContentPane().getComponent(0);
    Field puntos = LinePanel.class.getDeclaredField("puntos");
    puntos.setAccessible(true);
    assertEquals(3, ((List<?>)puntos.get(panel)).size());
    assertTrue(panel.isRunning);
    m.dispose();
  }
}
