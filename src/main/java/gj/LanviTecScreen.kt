/*
 * Draws the held promo campaign full-screen in Compose. A Close button sits at the top end, and a
 * centred column holds the page picture, a round icon, the title, the text and an install button.
 * Images come from cache storage by campaign id and file name. When no storage is passed in, the
 * SDK singleton controller's storage is used. Each image is decoded straight from disk on every
 * composition.
 */
package gj

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.cache.storage.CacheStorage
import ej.LanviTecActions
import th.LanviTecSdkImpl

/**
 * The held campaign: its page (picture), network file (icon), title and text, a store button
 * that opens its link, and Close. A file not cached yet shows as a plain shape.
 */
@Composable
internal fun LanviTecScreen(modifier: Modifier?, actions: LanviTecActions, state: LanviTecSdkImpl.State, storage: CacheStorage?) {
    val campaign = state.campaign
    // Falls back to the singleton, which must be a LanviTecSdkImpl; any other instance makes the
    // cast throw.
    val files = storage ?: (LanviTecSdkImpl.instance as LanviTecSdkImpl).controller.storage
    // A null modifier falls back to the empty Modifier. Either way the box fills the screen with
    // 16 dp padding.
    Box((modifier ?: Modifier).fillMaxSize().padding(16.dp)) {
        TextButton(onClick = actions::close, modifier = Modifier.align(Alignment.TopEnd)) { Text("Close", color = Color.White) }
        Column(
            Modifier.align(Alignment.Center).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The page picture spans the full width at 180 dp high; because the shape is null, its
            // placeholder is a plain rectangle.
            CachedImage(files, campaign.id, "page", Modifier.fillMaxWidth().height(180.dp), Color(0xFF3F51B5), null)
            // The icon is 64 dp and round, and its placeholder is a filled circle.
            CachedImage(files, campaign.id, "network", Modifier.size(64.dp), Color(0xFFFFB300), CircleShape)
            // A missing title or text shows as an empty line rather than being left out.
            Text(campaign.title.orEmpty())
            Text(campaign.text.orEmpty())
            // With no link, the click does nothing.
            Button(onClick = { campaign.link?.let(actions::openLink) }) {
                // The store image sits inside the button, before the label, at 24 dp and round.
                CachedImage(files, campaign.id, "store", Modifier.size(24.dp), Color.White, CircleShape)
                Text("Install", Modifier.padding(start = 8.dp))
            }
        }
    }
}

/** The campaign's cached file [name], or a solid [color] shape where it isn't cached. */
@Composable
private fun CachedImage(files: CacheStorage, id: String, name: String, modifier: Modifier, color: Color, shape: Shape?) {
    // A missing file and one that BitmapFactory cannot decode both give null, so either case shows
    // the plain coloured shape.
    val bitmap = files.file(id, name).takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.path) }
    if (bitmap != null) {
        Image(bitmap.asImageBitmap(), name, modifier)
    } else {
        // Without a shape, the colour fills the modifier's rectangular bounds.
        Box(if (shape != null) modifier.background(color, shape) else modifier.background(color))
    }
}
