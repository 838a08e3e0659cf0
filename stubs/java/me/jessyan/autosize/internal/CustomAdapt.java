// Stand-in for AutoSize: per-screen adaption settings (read by nothing here, density is left as is).
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
