/*
 * Wraps content in a Material dark palette for the promo screen. It overrides primary, background
 * and surface and their on-colours; unnamed colours keep the darkColors defaults.
 */
package ij

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The cross-promo screen's colours: light text on a dark ground, a green action button.
 */
@Composable
fun LanviTecTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = darkColors(
            primary = Color(0xFF2E7D32),
            onPrimary = Color.White,
            background = Color(0xFF1B1F2A),
            surface = Color(0xFF1B1F2A),
            onSurface = Color.White,
        ),
        content = content,
    )
}
