/*
 * Application entry point. It injects dependencies, starts analytics, and identifies the user from
 * a stored JWT, then initializes Firebase, the image loader and EventBus. If
 * IllegalArgumentException is thrown while the token is read, the message is logged and startup
 * continues without identifying the user. Registering on EventBus lets onEventMainThread turn a
 * SessionExpiredEvent into the sign-up screen. The companion exposes base URLs that depend on
 * whether the build type name contains "release".
 */
package kudo.mex.app

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.auth0.android.jwt.JWT
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import javax.inject.Inject
import kudo.mex.app.api.RestConstant
import kudo.mex.app.base.AppPreferences
import kudo.mex.app.device.AppLogger
import kudo.mex.app.device.ImageLoaderHelper
import kudo.mex.app.di.ApplicationInjector
import kudo.mex.app.support.SessionExpiredEvent
import kudo.mobile.app.ui.log.KudoLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import dorberel.common.prefs.UserPreferences
import dorberel.common.view.Navigator

class KudoMexApplication : Application(), HasActivityInjector {
  /**
   * These lateinit fields are filled only by ApplicationInjector.inject in onCreate; reading any
   * of them earlier throws.
   */
  @Inject lateinit var mDispatchingAndroidInjector: DispatchingAndroidInjector<Activity>
  @Inject lateinit var mRouter: Navigator
  @Inject lateinit var appPreferences: AppPreferences
  @Inject lateinit var analyticsManager: AnalyticsTracker
  @Inject lateinit var mUserPref: UserPreferences

  /**
   * Dagger's Android support calls this to inject each Activity, so the injector must be set
   * before the first Activity is created, and onCreate's injection ensures that.
   */
  override fun activityInjector(): AndroidInjector<Activity> = mDispatchingAndroidInjector

  override fun attachBaseContext(base: Context?) {
    super.attachBaseContext(base)

    // MultiDex is installed once the base context is attached, before anything else that could
    // load classes from secondary dex files.
    MultiDex.install(this)
  }

  override fun onCreate() {
    // This must come first, because analyticsManager and mUserPref are used right after it.
    ApplicationInjector.inject(this)
    analyticsManager.initialize()
    try {
      val token = mUserPref.getConcedoToken()
      val id = JWT(token).getClaim("concedo_id")
      // The grab id is stored even when the claim yields null, while identifyUser runs only with a
      // non-null id.
      mUserPref.setGrabId(id.asString())
      id.asString()?.let {
        analyticsManager.identifyUser(token, it)
      }
    } catch (e: IllegalArgumentException ) {
      KudoLog.logInfo(e.message)
    }

    FirebaseApp.initializeApp(this)
    ImageLoaderHelper.initImageLoader(this)
    // Registration is what lets onEventMainThread receive SessionExpiredEvent, and ThreadMode.MAIN
    // delivers it on the main thread.
    EventBus.getDefault().register(this)

    super.onCreate()
  }

  /**
   * Called with SessionExpiredEvent. It logs the event and opens sign-up using the application as context.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: SessionExpiredEvent) {
    AppLogger.log(event.toString())
    mRouter.openSignUp(this)
  }

  companion object {

    /**
     * BuildConfig.BUILD_TYPE is a compile-time constant, so each of these getters returns the same
     * URL for the whole life of a build.
     */
    @JvmStatic
    val apiBaseUrl: String
      get() {
        // The check uses contains, not equality, so a build type such as "releaseDebug" also
        // selects production; every other name selects staging.
        return if (BuildConfig.BUILD_TYPE.contains("release")) {
          "https://rest.prod-host.example/"
        } else {
          "https://rest.staging-host.example/"
        }
      }

    @JvmStatic
    val mocaV1BaseUrl: String
      get() {
        return if (BuildConfig.BUILD_TYPE.contains("release")) {
          // The same release check as apiBaseUrl is used here; the URL values themselves come from
          // RestConstant.
          RestConstant.PRODUCTION_SERVER_BASE_URL_MOCA_V1
        } else {
          RestConstant.STAGING_SERVER_BASE_URL_MOCA_V1
        }
      }

    @JvmStatic
    val mocaV2BaseUrl: String
      get() {
        return if (BuildConfig.BUILD_TYPE.contains("release")) {
          RestConstant.PRODUCTION_SERVER_BASE_URL_MOCA_V2
        } else {
          RestConstant.STAGING_SERVER_BASE_URL_MOCA_V2
        }
      }

    @JvmStatic
    val ovoBaseUrl: String
      get() {
        return if (BuildConfig.BUILD_TYPE.contains("release")) {
          RestConstant.PRODUCTION_SERVER_BASE_URL_OVO
        } else {
          RestConstant.STAGING_SERVER_BASE_URL_OVO
        }
      }

    @JvmStatic
    val baseUrl: String
      get() {
        return if (BuildConfig.BUILD_TYPE.contains("release")) {
          RestConstant.PRODUCTION_SERVER_BASE_URL
        } else {
          RestConstant.STAGING_SERVER_BASE_URL
        }
      }

    @JvmStatic
    val baseUrlV2: String
      get() {
        return if (BuildConfig.BUILD_TYPE.contains("release")) {
          RestConstant.PRODUCTION_SERVER_BASE_URL_V2
        } else {
          RestConstant.STAGING_SERVER_BASE_URL_V2
        }
      }

    @JvmStatic
    val baseUrlV3: String
      get() {
        return if (BuildConfig.BUILD_TYPE.contains("release")) {
          RestConstant.PRODUCTION_SERVER_BASE_URL_V3
        } else {
          RestConstant.STAGING_SERVER_BASE_URL_V3
        }
      }
  }
}
