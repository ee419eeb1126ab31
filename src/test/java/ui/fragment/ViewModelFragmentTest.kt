/*
 * Checks that ViewModelFragment hands a back press to its view model's navigator only once per
 * resume, using a navigator that counts the calls.
 */
package ui.fragment

import androidx.fragment.app.FragmentActivity
import com.lorrafen.find.word.games.R
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Counts navigateBack calls so the test can read how many back presses reached the navigator.
 */
class BackCounter : Navigator {
    var backs = 0
    override fun navigateBack() { backs++ }
}

class CountingViewModel : BaseViewModel<BackCounter>(BackCounter())

class CountingFragment : ViewModelFragment<CountingViewModel>(R.layout.eb_consent_easy) {
    override val viewModel = CountingViewModel()
}

@RunWith(RobolectricTestRunner::class)
class ViewModelFragmentTest {

    @Test
    fun backGoesBackOncePerResume() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = CountingFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val back = controller.get().onBackPressedDispatcher
        back.onBackPressed()
        back.onBackPressed()
        assertEquals(1, fragment.viewModel.navigator.backs)
        // The second press before this counted nothing. After a pause and resume, the next press
        // counts again.
        controller.pause().resume()
        back.onBackPressed()
        assertEquals(2, fragment.viewModel.navigator.backs)
    }
}
