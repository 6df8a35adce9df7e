/*
 * Package-private callback that reports a rotation in degrees together with an x, y point.
 */
package com.caldanix.businessassemblylib.pdf.view;

interface OnRotateListener {
    void onRotate(float degrees, float x, float y);
}
