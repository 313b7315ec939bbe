// Small working replacement for the EasingInterpolator library's Ease enum (only the curve used here).
package com.daasuu.ei;

public enum Ease {
    BACK_IN_OUT
}
