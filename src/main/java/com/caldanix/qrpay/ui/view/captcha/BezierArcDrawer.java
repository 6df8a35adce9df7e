/*
 * Appends a semicircle between two points onto a Path as two cubic Bezier segments, each
 * approximating a quarter circle, meeting one radius out from the chord's midpoint.
 */
package com.caldanix.qrpay.ui.view.captcha;

import android.graphics.Path;
import android.graphics.PointF;

public class BezierArcDrawer {
   /**
    * The path must already end at start, since cubicTo continues from the path's last point; outer
    * picks which side the arc bulges to.
    */
   public static void drawBezierArc(PointF start, PointF end, Path path, boolean outer) {
      PointF mid = new PointF(start.x + (end.x - start.x) / 2.0F, start.y + (end.y - start.y) / 2.0F);
      // Radius is half the chord, e.g. start (0,0), end (0,10) give mid (0,5), radius 5, control
      // about 2.76.
      float radius = (float)Math.sqrt(Math.pow((double)(mid.x - start.x), 2.0D) + Math.pow((double)(mid.y - start.y), 2.0D));
      // control-point distance for approximating a quarter circle with a cubic Bezier curve
      float control = 0.55191505F * radius;
      // A vertical chord bulges sideways: in that example the apex is (5,5) when outer, (-5,5)
      // otherwise.
      if (start.x == end.x) {
         int sign;
         if (end.y - start.y > 0.0F) {
            sign = 1;
         } else {
            sign = -1;
         }

         if (outer) {
            float offset = (float)sign * control;
            float direction = (float)sign;
            path.cubicTo(start.x + offset, start.y, mid.x + radius * direction, mid.y - offset, mid.x + radius * direction, mid.y);
            path.cubicTo(mid.x + radius * direction, mid.y + offset, end.x + offset, end.y, end.x, end.y);
         } else {
            float offset = (float)sign * control;
            float direction = (float)sign;
            path.cubicTo(start.x - offset, start.y, mid.x - radius * direction, mid.y - offset, mid.x - radius * direction, mid.y);
            path.cubicTo(mid.x - radius * direction, mid.y + offset, end.x - offset, end.y, end.x, end.y);
         }
      } else {
         // Here offsets go only in y, so the arc is a semicircle only when start.y equals end.y;
         // start (0,0), end (10,0), outer gives apex (5,-5).
         int sign;
         if (end.x - start.x > 0.0F) {
            sign = 1;
         } else {
            sign = -1;
         }

         if (outer) {
            path.cubicTo(start.x, start.y - (float)sign * control, mid.x - (float)sign * control, mid.y - radius * (float)sign, mid.x, mid.y - radius * (float)sign);
            path.cubicTo(mid.x + control * (float)sign, mid.y - radius * (float)sign, end.x, end.y - (float)sign * control, end.x, end.y);
         } else {
            path.cubicTo(start.x, start.y + (float)sign * control, mid.x - (float)sign * control, mid.y + radius * (float)sign, mid.x, mid.y + radius * (float)sign);
            path.cubicTo(mid.x + control * (float)sign, mid.y + radius * (float)sign, end.x, end.y + (float)sign * control, end.x, end.y);
         }
      }

   }
}
