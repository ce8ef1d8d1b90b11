// Stand-in for drawerbehavior's Advance3DDrawerLayout (com.infideap.drawerbehavior, not served here): a
// plain DrawerLayout without the 3D effect, so the scale, corner radius and elevation given for it are
// taken and not drawn.
package com.infideap.drawerbehavior

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout

class Advance3DDrawerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DrawerLayout(context, attrs) {
    fun setViewScale(gravity: Int, percentage: Float) {}

    fun setRadius(gravity: Int, radius: Float) {}

    fun setViewElevation(gravity: Int, elevation: Float) {}
}
