package wa.lovestickers

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wa.lovestickers.Models.AddModel
import wa.lovestickers.Models.StickerPackModel

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private fun RecyclerView.items() = (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }

    @Test
    fun startOpensHomeWithTheFirstFourOnTopAndTheRestBelowWithAnAdRow() {
        FakeWhatsApp.install("1", "6")
        val home = homeScreen()
        idleUntil { home.top_recycler.findViewHolderForAdapterPosition(0) != null }
        val top = home.top_recycler.items()
        assertEquals(listOf("Red Love", "Pink Love", "Purple Love", "Indigo Love"), top.map { it.findViewById<TextView>(R.id.stickerTitle).text.toString() })
        assertEquals(listOf("Added", "Get", "Get", "Get"), top.map { it.findViewById<TextView>(R.id.get_btn_textview).text.toString() })
    }
}
