/*
 * Base for adjusting a StaticLayout.Builder from a TextView, where subclasses supply
 * configureBuilder.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public abstract class TextViewLayoutConfigurator {
    public boolean isHorizontallyScrolling(TextView textView) {
        // Reads getHorizontallyScrolling through ReflectionHelper and falls back to false.
        return ((Boolean) ReflectionHelper.invokeOrDefault("getHorizontallyScrolling", textView, Boolean.FALSE)).booleanValue();
    }

    public abstract void configureBuilder(StaticLayout.Builder builder, TextView textView);
}
