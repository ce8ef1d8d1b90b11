/*
 * Splits the sticker packs passed in by the launching Intent into a horizontal top strip and a
 * vertical bottom list with ad placeholders mixed in, and adds an AppLovin banner and a 3D side
 * drawer. onCreate moves up to four packs to the top list and gives the rest to
 * setBottomRecyclerView, which calls addAdsPositions before it builds the adapter. On each resume
 * except the first one after onCreate, checkWhiteList re-reads every pack's whitelist state on one
 * background thread and posts the result to the matching adapter through a main-thread Handler.
 */
package wa.lovestickers.Activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.infideap.drawerbehavior.Advance3DDrawerLayout

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import wa.lovestickers.Adapters.BottomRecyclerAdapter
import wa.lovestickers.Adapters.TopRecyclerViewAdapter
import wa.lovestickers.Models.AddModel
import wa.lovestickers.Models.StickerPackModel
import wa.lovestickers.R
import wa.lovestickers.WhatsappStickerHelper.WhitelistCheck

class HomeScreenActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var top_recycler : RecyclerView
    lateinit var bottom_recycler : RecyclerView
    private var applovin_banner : MaxAdView? = null
    private var top_recycler_adapter : TopRecyclerViewAdapter? = null
    private var bottom_recycler_adapter : BottomRecyclerAdapter? = null
    private var stickerPackModelList: ArrayList<StickerPackModel>? = null
    private var topRecyclerStickerPackList : ArrayList<Any>? = null
    private var bottomRecyclerStickerPackList : ArrayList<Any>? = null
    /**
     * Set to true in onCreate and to false in onPause, so onResume can tell the first resume from
     * a return to the screen.
     */
    private var started : Boolean? = null
    private var count : Int = 0
    private var loadedNativeAd: NativeAd? = null

    /**
     * The bottom list as the adapter gets it, with packs and AddModel entries mixed, so code that
     * reads it must check each item's type.
     */
    private var stickersListWithAds : ArrayList<Any> = ArrayList()
    /**
     * Indices where addAdsPositions put an AddModel; it is cleared and refilled on each call.
     */
    private var adsPositions : ArrayList<Int> = ArrayList()
    /**
     * With a single worker thread, whitelist checks run one at a time, in the order they were
     * submitted.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        /**
         * Intent extra key for the sticker pack list passed to this activity.
         */
        val EXTRA_STICKER_PACK_LIST_DATA = "sticker_pack_list"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        started=true
        // The launching Intent must carry this extra; the !! uses below throw if it is absent. A copy
        // is taken, so the intent's list stays whole when the activity is recreated.
        stickerPackModelList = intent.getParcelableArrayListExtra<StickerPackModel>(EXTRA_STICKER_PACK_LIST_DATA)?.let { ArrayList(it) }
        applovin_banner=findViewById(R.id.adView)
        top_recycler=findViewById(R.id.top_recycler)
        bottom_recycler=findViewById(R.id.bottom_recycler)
        applovin_banner!!.setVisibility(View.VISIBLE)
        applovin_banner!!.loadAd()
        applovin_banner!!.startAutoRefresh()

        //Drawer Open and 3D view code start
        findViewById<Advance3DDrawerLayout>(R.id.drawer_layout)!!.setViewScale(Gravity.START, 0.9f) //set height scale for main view (0f to 1f)
        findViewById<Advance3DDrawerLayout>(R.id.drawer_layout)!!.setRadius(
            Gravity.START,
            35f
        ) //set start container's corner radius (dp)
        findViewById<Advance3DDrawerLayout>(R.id.drawer_layout)!!.setViewElevation(
            Gravity.START,
            20f
        )

        findViewById<ImageView>(R.id.drawer_btn_icon).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.nav_policy).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.nav_rate).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.nav_share).setOnClickListener(this)

        //Drawer Open and 3D view code end

        //Showing top 4 categories in one recycler view
        topRecyclerStickerPackList= ArrayList()

        // Packs are taken from the front of the list, so what remains goes to the bottom list.
        // With 10 packs, 4 go to the top and 6 remain; with 3 packs, all go to the top and the
        // bottom list is empty.
        var position=0
        while (position<4 && stickerPackModelList!!.isNotEmpty()){
            topRecyclerStickerPackList!!.add(stickerPackModelList!![0])
            stickerPackModelList!!.removeAt(0)
            position++
        }
        showTopRecyclerView()

        bottomRecyclerStickerPackList= ArrayList()
        for(sticker in stickerPackModelList!!){
            bottomRecyclerStickerPackList!!.add(sticker)
        }
        setBottomRecyclerView()
    }

    private fun setBottomRecyclerView() {
        bottom_recycler.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,  false
        )
        // This is an append, and the field is empty in a newly created activity.
        stickersListWithAds.addAll(bottomRecyclerStickerPackList!!)
        count=0
        // Ads must be placed before the adapter is built, because the adapter receives this same
        // list.
        stickersListWithAds=addAdsPositions(stickersListWithAds)
        bottom_recycler_adapter = BottomRecyclerAdapter(stickersListWithAds,this)
        bottom_recycler.adapter = bottom_recycler_adapter
    }
    private fun addAdsPositions(stickersList: ArrayList<Any>): ArrayList<Any> {
        // Clear the adsPositions list before recalculating positions
        adsPositions.clear()

        // Generate positions for ads in the list
        val listSize = stickersList.size
        // The range is fixed from the size before any insertion. With 6 packs the targets are 0
        // and 4, so one ad goes in at index 4 and the list grows to 7. With 10 packs the ads go in
        // at 4 and 8, which leaves four packs before the first ad and three between the two ads.
        val adPositions = (0 until listSize) step 4

        for (position in adPositions) {
            // Skipping index 0 keeps the list from opening with an ad.
            if(position!=0) {
                val adObject = AddModel()
                // The insert happens in place, so the caller's list is changed and also returned.
                stickersList.add(position, adObject)
                adsPositions.add(position)
                Log.d("testdanish", "addAdsinList: position=$position")
            }
        }

        return stickersList
    }
    fun showTopRecyclerView() {
        top_recycler.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL, false
        )
        top_recycler_adapter = TopRecyclerViewAdapter(topRecyclerStickerPackList!!,this)
        top_recycler.adapter = top_recycler_adapter
    }

    override fun onResume() {
        super.onResume()
        Log.d("gdhsss", "checkWhiteList before onresume: ${bottomRecyclerStickerPackList?.size}")
        // The first resume after onCreate skips the check; later returns to the screen refresh the
        // whitelist state.
        if(!started!!){
            checkWhiteList(topRecyclerStickerPackList!!,"top")
            // The mixed list goes in here; the type test inside checkWhiteList skips the AddModel
            // entries.
            checkWhiteList(stickersListWithAds,"bottom")
        }

    }

    override fun onPause() {
        super.onPause()
        started=false
    }


    override fun onDestroy() {
        // The banner is released before super.onDestroy, and the field is set to null, so any
        // later ?. call does nothing.
        applovin_banner?.stopAutoRefresh()
        applovin_banner?.destroy()
        applovin_banner = null
        executor.shutdown()
        super.onDestroy()
    }

    fun checkWhiteList(stickersList : ArrayList<Any>,recycler:String) {
        // The loop and the field updates run on the executor thread. Packs are changed in place,
        // so the adapters' items carry the new isWhitelisted values.
        executor.execute {
            try {
                // Perform the time-consuming whitelist check
                for (item in stickersList) {
                    if (item is StickerPackModel) {
                        item.isWhitelisted = WhitelistCheck.isWhitelisted(this, item.identifier)
                    }
                }
                // The recycler string picks the target: "top" means the top list, and any other
                // value is treated as the bottom list.
                if (recycler == "top") {
                    topRecyclerStickerPackList = stickersList
                }else {
                    stickersListWithAds = stickersList
                }

                // Update the adapter on the main thread
                handler.post {
                    if (recycler == "top") {
                        topRecyclerStickerPackList?.let {
                            top_recycler_adapter?.updatelist(it)
                        }
                    } else {
                        bottom_recycler_adapter?.updatelist(stickersListWithAds)
                    }
                }
            } catch (e: Exception) {
                // A failure is only logged and no adapter update is posted, so the lists keep
                // their earlier whitelist state.
                e.printStackTrace()
                handler.post {
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Passing zero for both animations removes the transition when the activity closes.
        overridePendingTransition(0, 0)
    }

    //Drawer Layout Clicks
    fun openPrivacyPolicy()
    {
        val webIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://policy.example/home")
        )
        this.startActivity(webIntent)
    }
    fun rateApp(){
        // The market URI is tried first; if no app handles it, the catch opens the store web page
        // for the same package.
        val uri = Uri.parse("market://details?id=$packageName")
        val rateIntent = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY drops the store screen once the user leaves it, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a task of its own.
        rateIntent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            startActivity(rateIntent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "http://play.google.com/store/apps/details?id=$packageName"
                    )
                )
            )
        }
    }
    fun shareApp(){
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            // trimIndent drops the leading empty line. The text lines have no indent, so they stay
            // as written.
            val shareMessage = ("\n       " +
                    "\nLet me recommend you this application\n\n" +
                    "https://play.google.com/store/apps/details?id=wa.lovestickers").trimIndent()
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            // Any exception while starting the chooser is caught and ignored.
            startActivity(Intent.createChooser(intent, "choose one"))
        } catch (e: java.lang.Exception) {
        }
    }
    override fun onClick(v: View?) {
        // Each id matches a listener set in onCreate, and each drawer item closes the drawer after
        // it starts its action.
        when (v!!.id) {
            R.id.drawer_btn_icon -> {
                findViewById<Advance3DDrawerLayout>(R.id.drawer_layout)!!.openDrawer(Gravity.START)
            }

            R.id.nav_policy -> {
                openPrivacyPolicy()
                findViewById<Advance3DDrawerLayout>(R.id.drawer_layout)!!.closeDrawer(Gravity.START)
            }

            R.id.nav_rate -> {
                rateApp()
                findViewById<Advance3DDrawerLayout>(R.id.drawer_layout)!!.closeDrawer(Gravity.START)
            }

            R.id.nav_share -> {
                shareApp()
                findViewById<Advance3DDrawerLayout>(R.id.drawer_layout)!!.closeDrawer(Gravity.START)
            }
        }
    }


}
