/*
 * Each time the paint is updated for drawing, applies the span's alpha and sets the shader read
 * from a lazy holder. That holder is backed by case 22 of SwitchInvoker, which reads shaderState.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * A CharacterStyle + UpdateAppearance span that applies a Brush-derived
 * Shader to a text run.
 */
public final class ShaderSpan extends CharacterStyle implements UpdateAppearance {

    public final Brush brush;
    public final float alpha;

    public final MutableState shaderState;
    public final ShaderHolder shader;

    public ShaderSpan(Brush brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;

        // Starts with the same packed value that case 22 rejects, so a shader is built only if the
        // state holds another size when that supplier runs.
        this.shaderState = StateFactory.createState(
                new Size(9205357640488583168L)
        );

        this.shader = LazyFactory.lazy(new SwitchInvoker(this, (byte) 22));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        TextPaintUtils.applyAlpha(textPaint, alpha);
        textPaint.setShader((Shader) shader.getValue());
    }
}
