/*
 * Holds an integer position plus a heading in radians and a speed; mover advances the position by
 * one step along that heading.
 */
package test;

public class Punto {
  private float direccion = 0;
  private float velocidad = 5;
  private int x = 0;
  private int y = 0;

  public Punto() {
  }

  public Punto(int pX, int pY) {
    this.x = pX;
    this.y = pY;
  }

  public int nextX() {
    // Adds the cosine component scaled by speed, truncated toward zero: at x 10, heading π/4 and
    // speed 4.5 the step is about 3.18, giving 13.
    return this.x + (int)(Math.cos(this.direccion) * this.velocidad);
  }

  public int nextY() {
    return this.y + (int)(Math.sin(this.direccion) * this.velocidad);
  }

  public void mover() {
    this.x = nextX();
    this.y = nextY();
  }

  public void setDireccion(float direccion) {
    this.direccion = direccion;
  }

  public float getDireccion() {
    return direccion;
  }

  public void setVelocidad(float velocidad) {
    this.velocidad = velocidad;
  }

  public float getVelocidad() {
    return velocidad;
  }

  public void setX(int x) {
    this.x = x;
  }

  public int getX() {
    return x;
  }

  public void setY(int y) {
    this.y = y;
  }

  public int getY() {
    return y;
  }
}
