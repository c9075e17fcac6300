// Stand-in for the Moptim refraction SDK's Result: one eye's reading as text (the vendor jar is not served by any registry here).
package com.moptim.refractiontest;

public class Result {
    /** Sphere. */
    public String degree;
    /** Cylinder. */
    public String astigmia;
    /** Axis, possibly with a degree sign. */
    public String theta;
}
