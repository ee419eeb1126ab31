/*
 * A single function object that dispatches on kind to five unrelated callbacks: an AdsCore
 * readiness check, an AmazonFragment toggle, a config enabled check, and two list updates for
 * PartnersFragment and ItemAdapter. Both target and value are cast according to kind, so a
 * mismatched pair throws ClassCastException.
 */
package com.lorrafen.ads

import settings.ItemAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import com.lorrafen.ads.fragmentation.AmazonFragment
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment
import com.facebook.appevents.ondeviceprocessing.b_2
import config.ConfigCheck

class ValueCallback(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val core = target as AdsCore
            // Returns true while analytics setup has not reached state 2.
            core.setupState != 2
        }
        1 -> {
            val enable = value as Boolean
            AmazonFragment.onCheckedChanged(target as AmazonFragment, enable)
        }
        2 -> {
            val check = target as ConfigCheck
            check.provider.getConfig().isEnabled()
        }
        3 -> {
            val content = value as List<Nothing>
            val fragment = target as PartnersFragment
            val adapter = fragment.listAdapter
            // Submits a copy, so later changes to content do not reach the differ.
            adapter.differ.submitList(content.toList(), b_2(5, adapter, content))
            // Hooks the layout only while content is not yet shown, once per pre-draw.
            if (!fragment.isContentShown) {
                val root: ConstraintLayout = fragment.binding.root
                OneShotPreDrawListener.add(root, PartnersFragment.OnPreDrawAction(root, fragment))
            }
            Unit
        }
        else -> {
            val items = value as List<Nothing>
            val adapter = target as ItemAdapter
            adapter.items = items
            adapter.notifyDataSetChanged()
            Unit
        }
    }
}
