/*
 * Draws every entry of paragraphs.h in list order, using the same brush, alpha, shadow, decoration
 * and style for each. After drawing an entry it calls canvas.o with 0 and that entry's f.
 */
package unnamed;

import java.util.ArrayList;

public abstract class DrawUtils {
    public static final void drawAll(ca2 paragraphs, sw canvas, ns brush, float alpha, ue3 shadow, or3 decoration,
            fm0 style) {
        ArrayList infos = paragraphs.h;
        int size = infos.size();
        for (int i = 0; i < size; i++) {
            nm2 info = (nm2) infos.get(i);
            info.a.f(canvas, brush, alpha, shadow, decoration, style);
            canvas.o(0.0F, info.a.f);
        }
    }
}
