package unnamed

import androidx.compose.ui.graphics.Color

// Brand colours of the blocked screen (button containers, monogram gradient, emergency call).
val BrandPrimary = Color(0xFF0EA5E9)
val BrandSecondary = Color(0xFF6366F1)
val EmergencyColor = Color(0xFFDC2626)
