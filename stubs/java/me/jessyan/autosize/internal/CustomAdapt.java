// Stand-in for AndroidAutoSize's CustomAdapt: lets a screen name its own design size (the library is not served by Maven Central).
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
