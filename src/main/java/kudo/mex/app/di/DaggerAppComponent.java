package kudo.mex.app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;
import java.util.Map;

import javax.net.ssl.X509TrustManager;

import kudo.mex.app.KudoMexApplication;
import kudo.mex.app.KudoMexApplicationInjector;
import kudo.mex.app.api.AuthInterceptor;
import kudo.mex.app.api.AuthInterceptorFactory;
import kudo.mex.app.api.MainApi;
import kudo.mex.app.api.MenuService;
import kudo.mex.app.api.StoreApi;
import kudo.mex.app.api.StoreService;
import kudo.mex.app.api.TokenInterceptor;
import kudo.mex.app.api.TokenInterceptorFactory;
import kudo.mex.app.api.UserApi;
import kudo.mex.app.api.UserService;
import kudo.mex.app.base.AppPreferences;
import kudo.mex.app.base.BaseActivityInjector;
import kudo.mex.app.data.DefaultRepository;
import kudo.mex.app.data.DefaultRepositoryFactory;
import kudo.mex.app.data.LocalDataSource;
import kudo.mex.app.data.LocalDataSourceFactory;
import kudo.mex.app.data.MenuDataSource;
import kudo.mex.app.data.MenuDataSourceFactory;
import kudo.mex.app.data.MenuRepository;
import kudo.mex.app.data.MenuRepositoryFactory;
import kudo.mex.app.data.RemoteDataSource;
import kudo.mex.app.data.RemoteDataSourceFactory;
import kudo.mex.app.data.RepositoryProvider;
import kudo.mex.app.data.RepositoryProviderFactory;
import kudo.mex.app.data.SplashLocalDataSource;
import kudo.mex.app.data.SplashLocalDataSourceFactory;
import kudo.mex.app.data.SplashRemoteDataSource;
import kudo.mex.app.data.SplashRemoteDataSourceFactory;
import kudo.mex.app.data.SplashRepository;
import kudo.mex.app.data.SplashRepositoryFactory;
import kudo.mex.app.data.UserDataSource;
import kudo.mex.app.data.UserDataSourceFactory;
import kudo.mex.app.data.UserRepository;
import kudo.mex.app.data.UserRepositoryFactory;
import kudo.mex.app.features.camera.CameraScreenActivity;
import kudo.mex.app.features.camera.CameraViewModel;
import kudo.mex.app.features.camera.CameraViewModel_Factory;
import kudo.mex.app.features.main.MainActivity;
import kudo.mex.app.features.main.MainActivityMembersInjector;
import kudo.mex.app.features.scanner.ScannerActivity;
import kudo.mex.app.features.splash.SplashActivity;
import kudo.mex.app.features.splash.SplashActivityMembersInjector;
import kudo.mex.app.features.splash.SplashPresenterFactory;
import kudo.mex.app.features.splash.SplashViewModel;
import kudo.mex.app.features.sticker.photolist.PhotoListActivity;
import kudo.mex.app.features.sticker.photolist.PhotoListActivityMembersInjector;
import kudo.mex.app.features.sticker.scannerlinkage.ScannerLinkageActivity;
import kudo.mex.app.features.sticker.scannerlinkage.ScannerLinkageActivityMembersInjector;
import kudo.mex.app.features.sticker.scannerlinkage.ScannerLinkageFactory;
import kudo.mex.app.features.sticker.scannerlinkage.ScannerLinkageViewModel;
import kudo.mex.app.features.sticker.scannersearch.ScannerSearchActivity;
import kudo.mex.app.features.sticker.scannersearch.ScannerSearchActivityMembersInjector;
import kudo.mex.app.features.sticker.scannersearch.ScannerSearchFactory;
import kudo.mex.app.features.sticker.scannersearch.ScannerSearchViewModel;
import kudo.mex.app.features.sticker.storedetail.StoreDetailActivity;
import kudo.mex.app.features.sticker.storedetail.StoreDetailActivityMembersInjector;
import kudo.mex.app.features.sticker.storedetail.StoreDetailPresenterFactory;
import kudo.mex.app.features.sticker.storedetail.StoreDetailViewModel;
import kudo.mex.app.features.sticker.successpage.SuccessActivity;
import kudo.mex.app.account.AccountFragment;
import kudo.mex.app.account.AccountFragmentInjector;
import kudo.mex.app.account.AccountViewModel;
import kudo.mex.app.account.AccountViewModelFactory;
import kudo.mex.app.dashboard.DashboardAdapter;
import kudo.mex.app.dashboard.DashboardFragment;
import kudo.mex.app.dashboard.DashboardFragmentInjector;
import kudo.mex.app.dashboard.DashboardModule;
import kudo.mex.app.dashboard.DashboardModule_ProvideAdapterFactory;
import kudo.mex.app.dashboard.DashboardViewModel;
import kudo.mex.app.home.dashboard.DashboardViewModelFactory;
import kudo.mex.app.webkit.webview.WebviewActivity;
import kudo.mex.app.webkit.webview.WebviewActivityMembersInjector;

import dorberel.base.view.ActivityInjectors;
import dorberel.base.view.FragmentInjectors;
import dorberel.base.viewmodel.MapViewModelFactory;
import dorberel.base.viewmodel.MapViewModelFactoryFactory;
import dorberel.common.auth.StringProvider;
import dorberel.common.auth.UserPoolProvider;
import dorberel.common.auth.UserPoolProviderFactory;
import dorberel.common.calladapter.LiveDataCallAdapterFactory;
import dorberel.common.calladapter.LiveDataCallAdapterFactory_Factory;
import dorberel.common.calladapter.ResponseAdapterFactory;
import dorberel.common.calladapter.ResponseAdapterFactory_Factory;
import dorberel.common.calladapter.live.LiveCallAdapterFactory;
import dorberel.common.calladapter.live.LiveCallAdapterFactory_Factory;
import dorberel.common.prefs.UserPreferences;
import dorberel.common.prefs.UserPreferencesFactory;
import dorberel.common.view.ActivityInjector;
import dorberel.common.view.FragmentInjector;
import dorberel.common.view.Navigator;
import dorberel.insight.data.DashboardRemoteSource;
import dorberel.insight.data.DashboardRemoteSource_Factory;
import dorberel.insight.data.DashboardRepository;
import dorberel.insight.data.DashboardRepository_Factory;
import dorberel.insight.data.HomeRemoteSource;
import dorberel.insight.data.HomeRemoteSource_Factory;
import dorberel.insight.data.HomeRepository;
import dorberel.insight.data.HomeRepository_Factory;
import dorberel.insight.data.MerchantListRemoteSource;
import dorberel.insight.data.MerchantListRemoteSource_Factory;
import dorberel.insight.data.MerchantListRepository;
import dorberel.insight.data.MerchantListRepository_Factory;
import dorberel.insight.data.MerchantRemoteSource;
import dorberel.insight.data.MerchantRemoteSource_Factory;
import dorberel.insight.data.MerchantRepository;
import dorberel.insight.data.MerchantRepository_Factory;
import dorberel.insight.data.StoreListRemoteSource;
import dorberel.insight.data.StoreListRemoteSource_Factory;
import dorberel.insight.data.StoreListRepository;
import dorberel.insight.data.StoreListRepository_Factory;
import dorberel.insight.data.StoreRemoteSource;
import dorberel.insight.data.StoreRemoteSource_Factory;
import dorberel.insight.data.StoreRepository;
import dorberel.insight.data.StoreRepository_Factory;
import dorberel.insight.data.TopMerchantRemoteSource;
import dorberel.insight.data.TopMerchantRemoteSource_Factory;
import dorberel.insight.data.TopMerchantRepository;
import dorberel.insight.data.TopMerchantRepository_Factory;
import dorberel.insight.data.UserPrefSource;
import dorberel.insight.data.UserPrefSource_Factory;
import dorberel.insight.feature.dashboard.DashboardStatisticActivity;
import dorberel.insight.feature.dashboard.di.FilterViewModel;
import dorberel.insight.feature.dashboard.di.FilterViewModelFactory;
import dorberel.insight.feature.dashboard.di.TopMerchantFragment;
import dorberel.insight.feature.home.AmHomeActivity;
import dorberel.insight.feature.home.HomeViewModel;
import dorberel.insight.feature.home.HomeViewModelFactory;
import dorberel.insight.feature.merchantdetail.MerchantDetailActivity;
import dorberel.insight.feature.merchantdetail.MerchantDetailViewModel;
import dorberel.insight.feature.merchantdetail.MerchantDetailViewModelFactory;
import dorberel.insight.feature.merchantlist.MerchantListActivity;
import dorberel.insight.feature.merchantlist.MerchantListViewModel;
import dorberel.insight.feature.merchantlist.MerchantListViewModelFactory;
import dorberel.insight.feature.merchantperformance.MerchantPerformanceActivity;
import dorberel.insight.feature.storehome.StoreHomeActivity;
import dorberel.insight.feature.storehome.StoreHomeViewModel;
import dorberel.insight.feature.storehome.StoreHomeViewModelFactory;
import dorberel.insight.feature.storelist.StoreListActivity;
import dorberel.insight.feature.storelist.StoreListViewModel;
import dorberel.insight.data.StoreListViewModelFactory;
import dorberel.insight.feature.storeperformance.StorePerformanceActivity;
import dorberel.insight.injector.DashboardFragmentSubcomponent;
import dorberel.insight.injector.DashboardStatisticSubcomponent;
import dorberel.insight.injector.HomeActivitySubcomponent;
import dorberel.insight.injector.MerchantDetailSubcomponent;
import dorberel.insight.injector.MerchantListSubcomponent;
import dorberel.insight.injector.MerchantPerformanceSubcomponent;
import dorberel.insight.injector.ScreenFragmentSubcomponent;
import dorberel.insight.injector.StoreHomeSubcomponent;
import dorberel.insight.injector.StoreListSubcomponent;
import dorberel.insight.injector.StorePerformanceSubcomponent;
import dorberel.insight.webview.EmbedReportFragment;
import dorberel.login.api.AuthenticatedApi;
import dorberel.login.api.LoginApi;
import dorberel.login.data.LoginRemoteSource;
import dorberel.login.data.LoginRepository;
import dorberel.login.di.ConcedoWebviewLoginSubcomponent;
import dorberel.login.di.ForgotPasswordSubcomponent;
import dorberel.login.di.LoginModule;
import dorberel.login.di.LoginModule_ProvideAuthenticatedApiFactory;
import dorberel.login.di.LoginModule_ProvideLoginApiFactory;
import dorberel.login.di.LoginModule_ProvideLoginRemoteSourceFactory;
import dorberel.login.di.LoginModule_ProvideLoginRepositoryFactory;
import dorberel.login.di.LoginNewPasswordSubcomponent;
import dorberel.login.di.LoginSubcomponent;
import dorberel.login.feature.ConcedoWebviewLoginActivity;
import dorberel.login.feature.ForgotPasswordActivityInjector;
import dorberel.login.feature.ForgotPasswordFoActivity;
import dorberel.login.feature.LoginActivityInjector;
import dorberel.login.feature.LoginFoActivity;
import dorberel.login.feature.LoginNewPasswordActivity;
import dorberel.login.feature.LoginViewModel;
import dorberel.login.feature.LoginViewModelFactory;

import modules.mex.core.data.network.AnalyticsTracker;
import modules.mex.core.data.scheduler.SchedulerProvider;
import modules.mex.core.data.scheduler.SchedulerProvider_Factory;
import modules.mex.feature.sticker.photo.list.viewmodel.PhotoListViewModel;
import modules.mex.feature.sticker.photo.list.viewmodel.PhotoListViewModel_Factory;

import tracking.event.EventTracker;

/**
 * Application-level component. The constructor builds the app's object graph once, and the nested
 * builder and injector classes hand its pieces to the application, activities and fragments.
 */
public final class DaggerAppComponent implements KudoMexApplicationComponent {
  private n.a.a<Navigator> viewHelper;

  private n.a.a<Application> application;

  private n.a.a<Context> context;

  private n.a.a<AppPreferences> baseDelegate;

  private n.a.a<i.b.a.c> analyticsClient;

  private n.a.a<UserPreferences> preferences;

  private n.a.a<EventTracker> eventTracker;

  private n.a.a<SchedulerProvider> schedulerProvider;

  private n.a.a<String> baseUrlProvider;

  private n.a.a<AnalyticsTracker> analyticsTrackerProvider;

  private n.a.a<i.d.a.a> networkInterceptorProvider;

  private n.a.a<CognitoUserPool> primaryUserPool;

  private n.a.a<CognitoUserPool> secondaryUserPool;

  private n.a.a<CognitoUserPool> tertiaryUserPool;

  private n.a.a<UserPoolProvider> sessionManager;

  private n.a.a<Integer> appVersion;

  private n.a.a<AuthInterceptor> authInterceptorProvider;

  private n.a.a<X509TrustManager> trustManagerProvider;

  private n.a.a<s.c0> okHttpClient;

  private n.a.a<i.a.b.f> jsonParserProvider;

  private n.a.a<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider;

  private n.a.a<MainApi> mainApiProvider;

  private n.a.a<String> storeBaseUrlProvider;

  private n.a.a<StoreApi> storeApiProvider;

  private n.a.a<String> userBaseUrlProvider;

  private n.a.a<LiveCallAdapterFactory> liveCallAdapterFactoryProvider;

  private n.a.a<UserApi> userApiProvider;

  private n.a.a<RemoteDataSource> remoteDataSourceProvider;

  private n.a.a<LocalDataSource> localDataSourceProvider;

  private n.a.a<DefaultRepository> defaultRepositoryProvider;

  private n.a.a<String> menuBaseUrlProvider;

  private n.a.a<MenuService> menuServiceProvider;

  private n.a.a<String> storeServiceBaseUrlProvider;

  private n.a.a<StoreService> storeServiceProvider;

  private n.a.a<MenuDataSource> menuDataSourceProvider;

  private n.a.a<MenuRepository> menuRepositoryProvider;

  private n.a.a<String> userServiceBaseUrlProvider;

  private n.a.a<UserService> userServiceProvider;

  private n.a.a<UserDataSource> userDataSourceProvider;

  private n.a.a<UserRepository> userRepositoryProvider;

  private n.a.a<RepositoryProvider> repositoryProvider;

  private n.a.a<String> insightBaseUrlProvider;

  private n.a.a<TokenInterceptor> tokenInterceptorProvider;

  private n.a.a<s.c0> authorizedHttpClientProvider;

  private n.a.a<ResponseAdapterFactory> responseAdapterFactoryProvider;

  private n.a.a<AuthenticatedApi> authenticatedApiProvider;

  private n.a.a<DashboardRemoteSource> dashboardRemoteSourceProvider;

  private n.a.a<UserPrefSource> userPrefSourceProvider;

  private n.a.a<DashboardRepository> dashboardRepositoryProvider;

  private n.a.a<DashboardViewModel> dashboardViewModelProvider;

  private n.a.a<AccountViewModel> accountViewModelProvider;

  private n.a.a<StoreDetailViewModel> storeDetailModuleProvider;

  private n.a.a<ScannerSearchViewModel> scannerSearchModuleProvider;

  private n.a.a<ScannerLinkageViewModel> scannerLinkageModuleProvider;

  private n.a.a<CameraViewModel> cameraModuleProvider;

  private n.a.a<SplashLocalDataSource> splashLocalDataSourceProvider;

  private n.a.a<SplashRemoteDataSource> splashRemoteDataSourceProvider;

  private n.a.a<SplashRepository> splashRepositoryProvider;

  private n.a.a<SplashViewModel> splashModuleProvider;

  private n.a.a<PhotoListViewModel> photoListViewModelProvider;

  private n.a.a<LoginApi> loginApiProvider;

  private n.a.a<LoginRemoteSource> loginRemoteSourceProvider;

  private n.a.a<LoginRepository> loginRepositoryProvider;

  private n.a.a<StringProvider> stringProviderProvider;

  private n.a.a<LoginViewModel> loginViewModelProvider;

  private n.a.a<HomeRemoteSource> homeRemoteSourceProvider;

  private n.a.a<HomeRepository> homeRepositoryProvider;

  private n.a.a<HomeViewModel> homeViewModelProvider;

  private n.a.a<TopMerchantRemoteSource> topMerchantRemoteSourceProvider;

  private n.a.a<TopMerchantRepository> topMerchantRepositoryProvider;

  private n.a.a<FilterViewModel> filterViewModelProvider;

  private n.a.a<MerchantRemoteSource> merchantRemoteSourceProvider;

  private n.a.a<MerchantRepository> merchantRepositoryProvider;

  private n.a.a<MerchantDetailViewModel> merchantDetailViewModelProvider;

  private n.a.a<StoreRemoteSource> storeRemoteSourceProvider;

  private n.a.a<StoreRepository> storeRepositoryProvider;

  private n.a.a<StoreHomeViewModel> storeHomeViewModelProvider;

  private n.a.a<MerchantListRemoteSource> merchantListRemoteSourceProvider;

  private n.a.a<MerchantListRepository> merchantListRepositoryProvider;

  private n.a.a<MerchantListViewModel> merchantListViewModelProvider;

  private n.a.a<StoreListRemoteSource> storeListRemoteSourceProvider;

  private n.a.a<StoreListRepository> storeListRepositoryProvider;

  private n.a.a<StoreListViewModel> storeListViewModelProvider;

  private n.a.a<SplashActivityInjector.Builder> splashBuilderProvider;

  private n.a.a<MainActivityInjector.Builder> mainBuilderProvider;

  private n.a.a<SecondActivityInjector.Builder> presenterBuilderProvider;

  private n.a.a<FirstActivityInjector.Builder> profileBuilderProvider;

  private n.a.a<StoreDetailActivityInjector.Builder> storeDetailBuilderProvider;

  private n.a.a<ScannerSearchActivityInjector.Builder> scannerSearchBuilderProvider;

  private n.a.a<ScannerLinkageActivityInjector.Builder> scannerLinkageBuilderProvider;

  private n.a.a<CameraScreenActivityInjector.Builder> cameraBuilderProvider;

  private n.a.a<SuccessActivityInjector.Builder> successBuilderProvider;

  private n.a.a<PhotoListActivityInjector.Builder> photoListBuilderProvider;

  private n.a.a<ScannerActivityInjector.Builder> scannerBuilderProvider;

  private n.a.a<WebviewActivityInjector.Builder> webviewBuilderProvider;

  private n.a.a<LoginSubcomponent.Builder> loginBuilderProvider;

  private n.a.a<LoginNewPasswordSubcomponent.Builder> loginNewPasswordBuilderProvider;

  private n.a.a<ForgotPasswordSubcomponent.Builder> forgotPasswordBuilderProvider;

  private n.a.a<ConcedoWebviewLoginSubcomponent.Builder> concedoLoginBuilderProvider;

  private n.a.a<HomeActivitySubcomponent.Builder> amHomeBuilderProvider;

  private n.a.a<DashboardStatisticSubcomponent.Builder> dashboardBuilderProvider;

  private n.a.a<MerchantDetailSubcomponent.Builder> merchantDetailBuilderProvider;

  private n.a.a<MerchantListSubcomponent.Builder> merchantListBuilderProvider;

  private n.a.a<MerchantPerformanceSubcomponent.Builder> merchantPerformanceBuilderProvider;

  private n.a.a<ScreenFragmentSubcomponent.Builder> insightBuilderProvider;

  private n.a.a<StoreHomeSubcomponent.Builder> storeHomeBuilderProvider;

  private n.a.a<StoreListSubcomponent.Builder> storeListBuilderProvider;

  private n.a.a<StorePerformanceSubcomponent.Builder> storePerformanceBuilderProvider;

  private n.a.a<DashboardFragmentSubcomponent.Builder> dashboardFragmentBuilderProvider;

  private n.a.a<Map<Class<? extends ViewModel>, n.a.a<ViewModel>>> bindingMap;

  private n.a.a<MapViewModelFactory> baseViewModelFactory;

  private n.a.a<ViewModelProvider.Factory> viewModelFactory;

  private DaggerAppComponent(AppModule appModuleParam,
      LoginModule loginModuleParam, Application applicationParam) {
    // Both parts only assign fields and fetch nothing yet. initializeFirstPart must run first:
    // initializeSecondPart reads authenticatedApiProvider and the view model fields it sets, and
    // with the calls swapped those would still be null when read.
    initializeFirstPart(appModuleParam, loginModuleParam, applicationParam);
    initializeSecondPart(appModuleParam, loginModuleParam, applicationParam);
  }

  /**
   * Only way to obtain the component, since the constructor is private. The returned builder needs
   * an Application before build.
   */
  public static KudoMexApplicationComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
  }

  private Map<Class<?>, n.a.a<AndroidInjector.Factory<?>>> activityInjectorMap() {
    // The 26 passed here equals the number of c calls below; it must change with that count. A
    // fresh map is built on every call, including each call from an activity's fragmentInjector.
    j.a.e mapBuilder = j.a.e.b(26);
    // Entries pair a class with the builder field whose builder type matches it, not the one whose
    // name matches. DashboardFragment goes to presenterBuilderProvider, AccountFragment to
    // profileBuilderProvider, and TopMerchantFragment to dashboardFragmentBuilderProvider.
    // Fragment classes sit in this map beside the activities.
    mapBuilder.c(SplashActivity.class, splashBuilderProvider);
    mapBuilder.c(MainActivity.class, mainBuilderProvider);
    mapBuilder.c(DashboardFragment.class, presenterBuilderProvider);
    mapBuilder.c(AccountFragment.class, profileBuilderProvider);
    mapBuilder.c(StoreDetailActivity.class, storeDetailBuilderProvider);
    mapBuilder.c(ScannerSearchActivity.class, scannerSearchBuilderProvider);
    mapBuilder.c(ScannerLinkageActivity.class, scannerLinkageBuilderProvider);
    mapBuilder.c(CameraScreenActivity.class, cameraBuilderProvider);
    mapBuilder.c(SuccessActivity.class, successBuilderProvider);
    mapBuilder.c(PhotoListActivity.class, photoListBuilderProvider);
    mapBuilder.c(ScannerActivity.class, scannerBuilderProvider);
    mapBuilder.c(WebviewActivity.class, webviewBuilderProvider);
    mapBuilder.c(LoginFoActivity.class, loginBuilderProvider);
    mapBuilder.c(LoginNewPasswordActivity.class, loginNewPasswordBuilderProvider);
    mapBuilder.c(ForgotPasswordFoActivity.class, forgotPasswordBuilderProvider);
    mapBuilder.c(ConcedoWebviewLoginActivity.class, concedoLoginBuilderProvider);
    mapBuilder.c(AmHomeActivity.class, amHomeBuilderProvider);
    mapBuilder.c(DashboardStatisticActivity.class, dashboardBuilderProvider);
    mapBuilder.c(MerchantPerformanceActivity.class, merchantPerformanceBuilderProvider);
    mapBuilder.c(StorePerformanceActivity.class, storePerformanceBuilderProvider);
    mapBuilder.c(MerchantDetailActivity.class, merchantDetailBuilderProvider);
    mapBuilder.c(StoreHomeActivity.class, storeHomeBuilderProvider);
    mapBuilder.c(MerchantListActivity.class, merchantListBuilderProvider);
    mapBuilder.c(StoreListActivity.class, storeListBuilderProvider);
    mapBuilder.c(EmbedReportFragment.class, insightBuilderProvider);
    mapBuilder.c(TopMerchantFragment.class, dashboardFragmentBuilderProvider);
    return mapBuilder.a();
  }

  private final class SplashSubcomponentBuilder extends SplashActivityInjector.Builder {
    private SplashActivity activity;

    @Override
    public SplashActivityInjector build() {
      // seedInstance has to be called before build; the seeded activity is passed to the impl,
      // whose constructor keeps no reference to it. The same pattern holds for every builder
      // below. Injection acts on the instance passed to inject(), not on the seeded one.
      j.a.g_2.a(activity, SplashActivity.class);
      return new SplashSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class SplashSubcomponentImpl implements SplashActivityInjector {
    /**
     * Holds no state of its own; every dependency is fetched from the outer component's fields
     * when inject runs.
     */
    private SplashSubcomponentImpl(SplashActivity activityParam) {
    }

    /**
     * This fragment injector is fed the same class map as activityInjector. So the fragments it
     * can reach are the four fragment classes registered in activityInjectorMap, and it gets a
     * freshly built map on each call. The other activity subcomponents below build theirs the same
     * way.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectActivity(arg0);
    }

    private SplashActivity injectActivity(SplashActivity instance) {
      // The preferences slot gets a new UserPreferences from providePreferences(), while the
      // presenter slot gets the AppPreferences from baseDelegate. The user pool slot takes
      // sessionManager.
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      SplashActivityMembersInjector.injectUserPoolProvider(instance, sessionManager.get());
      SplashActivityMembersInjector.injectViewHelper(instance, viewHelper.get());
      SplashActivityMembersInjector.injectPreferences(instance, providePreferences());
      SplashActivityMembersInjector.injectPresenter(instance, baseDelegate.get());
      SplashActivityMembersInjector.injectTracker(instance, eventTracker.get());
      return instance;
    }
  }

  private final class MainSubcomponentBuilder extends MainActivityInjector.Builder {
    private MainActivity activity;

    @Override
    public MainActivityInjector build() {
      j.a.g_2.a(activity, MainActivity.class);
      return new MainSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class MainSubcomponentImpl implements MainActivityInjector {
    private MainSubcomponentImpl(MainActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(MainActivity arg0) {
      injectActivity(arg0);
    }

    private MainActivity injectActivity(MainActivity instance) {
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      // Beyond the base members, MainActivity receives only the AppPreferences from baseDelegate.
      MainActivityMembersInjector.injectPresenter(instance, baseDelegate.get());
      return instance;
    }
  }

  private final class PresenterSubcomponentBuilder extends SecondActivityInjector.Builder {
    private DashboardModule module;

    private DashboardFragment view;

    @Override
    public SecondActivityInjector build() {
      // No line in this class assigns module, so build always creates a fresh DashboardModule.
      if (module == null) {
        this.module = new DashboardModule();
      }
      j.a.g_2.a(view, DashboardFragment.class);
      return new PresenterSubcomponentImpl(module, view);
    }

    @Override
    public void seedInstance(DashboardFragment instance) {
      j.a.g_2.b(instance);
      this.view = instance;
    }
  }

  private final class PresenterSubcomponentImpl implements SecondActivityInjector {
    private n.a.a<DashboardAdapter> adapterProvider;

    /**
     * adapterProvider belongs to this subcomponent and is built from its own DashboardModule; two
     * subcomponents never share it.
     */
    private PresenterSubcomponentImpl(DashboardModule moduleParam, DashboardFragment view) {
      initialize(moduleParam, view);
    }

    @SuppressWarnings("unchecked")
    private void initialize(DashboardModule moduleParam, DashboardFragment view) {
      this.adapterProvider = j.a.b.a(DashboardModule_ProvideAdapterFactory.create(moduleParam));
    }

    @Override
    public void inject(DashboardFragment arg0) {
      injectPresenter(arg0);
    }

    private DashboardFragment injectPresenter(DashboardFragment instance) {
      FragmentInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      FragmentInjector.injectNavigator(instance, viewHelper.get());
      FragmentInjector.injectTracker(instance, eventTracker.get());
      // setPreferences takes the AppPreferences from baseDelegate, while setSession takes a new
      // UserPreferences from providePreferences() on each injection.
      DashboardFragmentInjector.setPreferences(instance, baseDelegate.get());
      DashboardFragmentInjector.setAdapter(instance, adapterProvider.get());
      DashboardFragmentInjector.setSession(instance, providePreferences());
      return instance;
    }
  }

  private final class ProfileFragmentSubcomponentBuilder extends FirstActivityInjector.Builder {
    private AccountFragment activity;

    @Override
    public FirstActivityInjector build() {
      j.a.g_2.a(activity, AccountFragment.class);
      return new ProfileFragmentSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(AccountFragment instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class ProfileFragmentSubcomponentImpl implements FirstActivityInjector {
    private ProfileFragmentSubcomponentImpl(AccountFragment activityParam) {
    }

    @Override
    public void inject(AccountFragment arg0) {
      injectFragment(arg0);
    }

    private AccountFragment injectFragment(AccountFragment instance) {
      FragmentInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      FragmentInjector.injectNavigator(instance, viewHelper.get());
      FragmentInjector.injectTracker(instance, eventTracker.get());
      // viewHelper goes into both the base navigator slot and setNavigator, each through its own
      // get() call.
      AccountFragmentInjector.setSessionHelper(instance, sessionManager.get());
      AccountFragmentInjector.setNavigator(instance, viewHelper.get());
      AccountFragmentInjector.setPreferences(instance, baseDelegate.get());
      AccountFragmentInjector.setSession(instance, providePreferences());
      return instance;
    }
  }

  private final class StoreDetailSubcomponentBuilder extends StoreDetailActivityInjector.Builder {
    private StoreDetailActivity activity;

    @Override
    public StoreDetailActivityInjector build() {
      j.a.g_2.a(activity, StoreDetailActivity.class);
      return new StoreDetailSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(StoreDetailActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class StoreDetailSubcomponentImpl implements StoreDetailActivityInjector {
    private StoreDetailSubcomponentImpl(StoreDetailActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(StoreDetailActivity arg0) {
      injectActivity(arg0);
    }

    private StoreDetailActivity injectActivity(StoreDetailActivity instance) {
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      StoreDetailActivityMembersInjector.injectView(instance, viewHelper.get());
      return instance;
    }
  }

  private final class ScannerSearchSubcomponentBuilder extends ScannerSearchActivityInjector.Builder {
    private ScannerSearchActivity activity;

    @Override
    public ScannerSearchActivityInjector build() {
      j.a.g_2.a(activity, ScannerSearchActivity.class);
      return new ScannerSearchSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(ScannerSearchActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class ScannerSearchSubcomponentImpl implements ScannerSearchActivityInjector {
    private ScannerSearchSubcomponentImpl(ScannerSearchActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(ScannerSearchActivity arg0) {
      injectActivity(arg0);
    }

    private ScannerSearchActivity injectActivity(ScannerSearchActivity instance) {
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      ScannerSearchActivityMembersInjector.injectView(instance, viewHelper.get());
      return instance;
    }
  }

  private final class ScannerLinkageSubcomponentBuilder extends ScannerLinkageActivityInjector.Builder {
    private ScannerLinkageActivity activity;

    @Override
    public ScannerLinkageActivityInjector build() {
      j.a.g_2.a(activity, ScannerLinkageActivity.class);
      return new ScannerLinkageSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(ScannerLinkageActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class ScannerLinkageSubcomponentImpl implements ScannerLinkageActivityInjector {
    private ScannerLinkageSubcomponentImpl(ScannerLinkageActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(ScannerLinkageActivity arg0) {
      injectActivity(arg0);
    }

    private ScannerLinkageActivity injectActivity(ScannerLinkageActivity instance) {
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      ScannerLinkageActivityMembersInjector.injectPresenter(instance, baseDelegate.get());
      ScannerLinkageActivityMembersInjector.injectView(instance, viewHelper.get());
      return instance;
    }
  }

  private final class CameraSubcomponentBuilder extends CameraScreenActivityInjector.Builder {
    private CameraScreenActivity activity;

    @Override
    public CameraScreenActivityInjector build() {
      j.a.g_2.a(activity, CameraScreenActivity.class);
      return new CameraSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(CameraScreenActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class CameraSubcomponentImpl implements CameraScreenActivityInjector {
    private CameraSubcomponentImpl(CameraScreenActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(CameraScreenActivity arg0) {
      injectActivity(arg0);
    }

    private CameraScreenActivity injectActivity(CameraScreenActivity instance) {
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  private final class SuccessSubcomponentBuilder extends SuccessActivityInjector.Builder {
    private SuccessActivity activity;

    @Override
    public SuccessActivityInjector build() {
      j.a.g_2.a(activity, SuccessActivity.class);
      return new SuccessSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(SuccessActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class SuccessSubcomponentImpl implements SuccessActivityInjector {
    private SuccessSubcomponentImpl(SuccessActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(SuccessActivity arg0) {
      injectActivity(arg0);
    }

    private SuccessActivity injectActivity(SuccessActivity instance) {
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  private final class PhotoListSubcomponentBuilder extends PhotoListActivityInjector.Builder {
    private PhotoListActivity activity;

    @Override
    public PhotoListActivityInjector build() {
      j.a.g_2.a(activity, PhotoListActivity.class);
      return new PhotoListSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(PhotoListActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class PhotoListSubcomponentImpl implements PhotoListActivityInjector {
    private PhotoListSubcomponentImpl(PhotoListActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(PhotoListActivity arg0) {
      injectActivity(arg0);
    }

    private PhotoListActivity injectActivity(PhotoListActivity instance) {
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      PhotoListActivityMembersInjector.injectView(instance, viewHelper.get());
      return instance;
    }
  }

  private final class ScannerSubcomponentBuilder extends ScannerActivityInjector.Builder {
    private ScannerActivity activity;

    @Override
    public ScannerActivityInjector build() {
      j.a.g_2.a(activity, ScannerActivity.class);
      return new ScannerSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(ScannerActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class ScannerSubcomponentImpl implements ScannerActivityInjector {
    private ScannerSubcomponentImpl(ScannerActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(ScannerActivity arg0) {
      injectActivity(arg0);
    }

    private ScannerActivity injectActivity(ScannerActivity instance) {
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  private final class WebviewSubcomponentBuilder extends WebviewActivityInjector.Builder {
    private WebviewActivity activity;

    @Override
    public WebviewActivityInjector build() {
      j.a.g_2.a(activity, WebviewActivity.class);
      return new WebviewSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(WebviewActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class WebviewSubcomponentImpl implements WebviewActivityInjector {
    private WebviewSubcomponentImpl(WebviewActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(WebviewActivity arg0) {
      injectActivity(arg0);
    }

    private WebviewActivity injectActivity(WebviewActivity instance) {
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      // The webview receives the same sessionManager and appVersion fields that feed
      // AuthInterceptor, plus viewHelper and the AppPreferences from baseDelegate.
      WebviewActivityMembersInjector.setAppVersion(instance, appVersion.get());
      WebviewActivityMembersInjector.setAuthManager(instance, sessionManager.get());
      WebviewActivityMembersInjector.setMessageDisplayer(instance, viewHelper.get());
      WebviewActivityMembersInjector.setUserSession(instance, baseDelegate.get());
      return instance;
    }
  }

  private final class LoginSubcomponentBuilder extends LoginSubcomponent.Builder {
    private LoginFoActivity activity;

    @Override
    public LoginSubcomponent build() {
      j.a.g_2.a(activity, LoginFoActivity.class);
      return new LoginSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(LoginFoActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class LoginSubcomponentImpl implements LoginSubcomponent {
    private LoginSubcomponentImpl(LoginFoActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(LoginFoActivity arg0) {
      injectActivity(arg0);
    }

    private LoginFoActivity injectActivity(LoginFoActivity instance) {
      // The login and insight screens from here down are filled through ActivityInjectors and
      // ActivityInjector rather than BaseActivityInjector. Each also receives viewHelper and
      // eventTracker.
      ActivityInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      ActivityInjectors.injectFragmentInjector(instance, fragmentInjector());
      ActivityInjector.injectNavigator(instance, viewHelper.get());
      ActivityInjector.injectTracker(instance, eventTracker.get());
      LoginActivityInjector.setUserPreferences(instance, providePreferences());
      LoginActivityInjector.setUserPoolProvider(instance, sessionManager.get());
      // eventTracker fills both the tracker slot and setAnalyticsTracker; analyticsTrackerProvider
      // is not used by this screen.
      LoginActivityInjector.setAnalyticsTracker(instance, eventTracker.get());
      return instance;
    }
  }

  private final class LoginNewPasswordSubcomponentBuilder extends LoginNewPasswordSubcomponent.Builder {
    private LoginNewPasswordActivity activity;

    @Override
    public LoginNewPasswordSubcomponent build() {
      j.a.g_2.a(activity, LoginNewPasswordActivity.class);
      return new LoginNewPasswordSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(LoginNewPasswordActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class LoginNewPasswordSubcomponentImpl implements LoginNewPasswordSubcomponent {
    private LoginNewPasswordSubcomponentImpl(LoginNewPasswordActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(LoginNewPasswordActivity arg0) {
      injectActivity(arg0);
    }

    private LoginNewPasswordActivity injectActivity(LoginNewPasswordActivity instance) {
      ActivityInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      ActivityInjectors.injectFragmentInjector(instance, fragmentInjector());
      ActivityInjector.injectNavigator(instance, viewHelper.get());
      ActivityInjector.injectTracker(instance, eventTracker.get());
      return instance;
    }
  }

  private final class ForgotPasswordSubcomponentBuilder extends ForgotPasswordSubcomponent.Builder {
    private ForgotPasswordFoActivity activity;

    @Override
    public ForgotPasswordSubcomponent build() {
      j.a.g_2.a(activity, ForgotPasswordFoActivity.class);
      return new ForgotPasswordSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(ForgotPasswordFoActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class ForgotPasswordSubcomponentImpl implements ForgotPasswordSubcomponent {
    private ForgotPasswordSubcomponentImpl(ForgotPasswordFoActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(ForgotPasswordFoActivity arg0) {
      injectActivity(arg0);
    }

    private ForgotPasswordFoActivity injectActivity(ForgotPasswordFoActivity instance) {
      ActivityInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      ActivityInjectors.injectFragmentInjector(instance, fragmentInjector());
      ActivityInjector.injectNavigator(instance, viewHelper.get());
      ActivityInjector.injectTracker(instance, eventTracker.get());
      // Of the login screens, only this one and LoginFoActivity receive sessionManager.
      ForgotPasswordActivityInjector.setUserPoolProvider(instance, sessionManager.get());
      return instance;
    }
  }

  private final class ConcedoWebviewLoginSubcomponentBuilder extends ConcedoWebviewLoginSubcomponent.Builder {
    private ConcedoWebviewLoginActivity activity;

    @Override
    public ConcedoWebviewLoginSubcomponent build() {
      j.a.g_2.a(activity, ConcedoWebviewLoginActivity.class);
      return new ConcedoWebviewLoginSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(ConcedoWebviewLoginActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class ConcedoWebviewLoginSubcomponentImpl implements ConcedoWebviewLoginSubcomponent {
    private ConcedoWebviewLoginSubcomponentImpl(ConcedoWebviewLoginActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(ConcedoWebviewLoginActivity arg0) {
      injectActivity(arg0);
    }

    private ConcedoWebviewLoginActivity injectActivity(ConcedoWebviewLoginActivity instance) {
      ActivityInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      ActivityInjectors.injectFragmentInjector(instance, fragmentInjector());
      ActivityInjector.injectNavigator(instance, viewHelper.get());
      ActivityInjector.injectTracker(instance, eventTracker.get());
      return instance;
    }
  }

  private final class AmHomeSubcomponentBuilder extends HomeActivitySubcomponent.Builder {
    private AmHomeActivity activity;

    @Override
    public HomeActivitySubcomponent build() {
      j.a.g_2.a(activity, AmHomeActivity.class);
      return new AmHomeSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(AmHomeActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class AmHomeSubcomponentImpl implements HomeActivitySubcomponent {
    private AmHomeSubcomponentImpl(AmHomeActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(AmHomeActivity arg0) {
      injectActivity(arg0);
    }

    private AmHomeActivity injectActivity(AmHomeActivity instance) {
      ActivityInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      ActivityInjectors.injectFragmentInjector(instance, fragmentInjector());
      ActivityInjector.injectNavigator(instance, viewHelper.get());
      ActivityInjector.injectTracker(instance, eventTracker.get());
      return instance;
    }
  }

  private final class DashboardStatisticSubcomponentBuilder extends DashboardStatisticSubcomponent.Builder {
    private DashboardStatisticActivity activity;

    @Override
    public DashboardStatisticSubcomponent build() {
      j.a.g_2.a(activity, DashboardStatisticActivity.class);
      return new DashboardStatisticSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(DashboardStatisticActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class DashboardStatisticSubcomponentImpl implements DashboardStatisticSubcomponent {
    private DashboardStatisticSubcomponentImpl(DashboardStatisticActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(DashboardStatisticActivity arg0) {
      injectActivity(arg0);
    }

    private DashboardStatisticActivity injectActivity(DashboardStatisticActivity instance) {
      ActivityInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      ActivityInjectors.injectFragmentInjector(instance, fragmentInjector());
      ActivityInjector.injectNavigator(instance, viewHelper.get());
      ActivityInjector.injectTracker(instance, eventTracker.get());
      return instance;
    }
  }

  private final class MerchantPerformanceSubcomponentBuilder extends MerchantPerformanceSubcomponent.Builder {
    private MerchantPerformanceActivity activity;

    @Override
    public MerchantPerformanceSubcomponent build() {
      j.a.g_2.a(activity, MerchantPerformanceActivity.class);
      return new MerchantPerformanceSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(MerchantPerformanceActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class MerchantPerformanceSubcomponentImpl implements MerchantPerformanceSubcomponent {
    private MerchantPerformanceSubcomponentImpl(MerchantPerformanceActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(MerchantPerformanceActivity arg0) {
      injectActivity(arg0);
    }

    private MerchantPerformanceActivity injectActivity(MerchantPerformanceActivity instance) {
      ActivityInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      ActivityInjectors.injectFragmentInjector(instance, fragmentInjector());
      ActivityInjector.injectNavigator(instance, viewHelper.get());
      ActivityInjector.injectTracker(instance, eventTracker.get());
      return instance;
    }
  }

  private final class StorePerformanceSubcomponentBuilder extends StorePerformanceSubcomponent.Builder {
    private StorePerformanceActivity activity;

    @Override
    public StorePerformanceSubcomponent build() {
      j.a.g_2.a(activity, StorePerformanceActivity.class);
      return new StorePerformanceSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(StorePerformanceActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class StorePerformanceSubcomponentImpl implements StorePerformanceSubcomponent {
    private StorePerformanceSubcomponentImpl(StorePerformanceActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(StorePerformanceActivity arg0) {
      injectActivity(arg0);
    }

    private StorePerformanceActivity injectActivity(StorePerformanceActivity instance) {
      ActivityInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      ActivityInjectors.injectFragmentInjector(instance, fragmentInjector());
      ActivityInjector.injectNavigator(instance, viewHelper.get());
      ActivityInjector.injectTracker(instance, eventTracker.get());
      return instance;
    }
  }

  private final class MerchantDetailSubcomponentBuilder extends MerchantDetailSubcomponent.Builder {
    private MerchantDetailActivity activity;

    @Override
    public MerchantDetailSubcomponent build() {
      j.a.g_2.a(activity, MerchantDetailActivity.class);
      return new MerchantDetailSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(MerchantDetailActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class MerchantDetailSubcomponentImpl implements MerchantDetailSubcomponent {
    private MerchantDetailSubcomponentImpl(MerchantDetailActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(MerchantDetailActivity arg0) {
      injectActivity(arg0);
    }

    private MerchantDetailActivity injectActivity(MerchantDetailActivity instance) {
      ActivityInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      ActivityInjectors.injectFragmentInjector(instance, fragmentInjector());
      ActivityInjector.injectNavigator(instance, viewHelper.get());
      ActivityInjector.injectTracker(instance, eventTracker.get());
      return instance;
    }
  }

  private final class StoreHomeSubcomponentBuilder extends StoreHomeSubcomponent.Builder {
    private StoreHomeActivity activity;

    @Override
    public StoreHomeSubcomponent build() {
      j.a.g_2.a(activity, StoreHomeActivity.class);
      return new StoreHomeSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(StoreHomeActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class StoreHomeSubcomponentImpl implements StoreHomeSubcomponent {
    private StoreHomeSubcomponentImpl(StoreHomeActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(StoreHomeActivity arg0) {
      injectActivity(arg0);
    }

    private StoreHomeActivity injectActivity(StoreHomeActivity instance) {
      ActivityInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      ActivityInjectors.injectFragmentInjector(instance, fragmentInjector());
      ActivityInjector.injectNavigator(instance, viewHelper.get());
      ActivityInjector.injectTracker(instance, eventTracker.get());
      return instance;
    }
  }

  private final class MerchantListSubcomponentBuilder extends MerchantListSubcomponent.Builder {
    private MerchantListActivity activity;

    @Override
    public MerchantListSubcomponent build() {
      j.a.g_2.a(activity, MerchantListActivity.class);
      return new MerchantListSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(MerchantListActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class MerchantListSubcomponentImpl implements MerchantListSubcomponent {
    private MerchantListSubcomponentImpl(MerchantListActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(MerchantListActivity arg0) {
      injectActivity(arg0);
    }

    private MerchantListActivity injectActivity(MerchantListActivity instance) {
      ActivityInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      ActivityInjectors.injectFragmentInjector(instance, fragmentInjector());
      ActivityInjector.injectNavigator(instance, viewHelper.get());
      ActivityInjector.injectTracker(instance, eventTracker.get());
      return instance;
    }
  }

  private final class StoreListSubcomponentBuilder extends StoreListSubcomponent.Builder {
    private StoreListActivity activity;

    @Override
    public StoreListSubcomponent build() {
      j.a.g_2.a(activity, StoreListActivity.class);
      return new StoreListSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(StoreListActivity instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  private final class StoreListSubcomponentImpl implements StoreListSubcomponent {
    private StoreListSubcomponentImpl(StoreListActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(StoreListActivity arg0) {
      injectActivity(arg0);
    }

    private StoreListActivity injectActivity(StoreListActivity instance) {
      ActivityInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      ActivityInjectors.injectFragmentInjector(instance, fragmentInjector());
      ActivityInjector.injectNavigator(instance, viewHelper.get());
      ActivityInjector.injectTracker(instance, eventTracker.get());
      return instance;
    }
  }

  private final class InsightScreenSubcomponentBuilder extends ScreenFragmentSubcomponent.Builder {
    private EmbedReportFragment activity;

    @Override
    public ScreenFragmentSubcomponent build() {
      j.a.g_2.a(activity, EmbedReportFragment.class);
      return new InsightScreenSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(EmbedReportFragment instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  /**
   * Fragment subcomponents have no fragmentInjector of their own. They receive only the view model
   * factory, viewHelper and eventTracker.
   */
  private final class InsightScreenSubcomponentImpl implements ScreenFragmentSubcomponent {
    private InsightScreenSubcomponentImpl(EmbedReportFragment activityParam) {
    }

    @Override
    public void inject(EmbedReportFragment arg0) {
      injectFragment(arg0);
    }

    private EmbedReportFragment injectFragment(EmbedReportFragment instance) {
      FragmentInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      FragmentInjector.injectNavigator(instance, viewHelper.get());
      FragmentInjector.injectTracker(instance, eventTracker.get());
      return instance;
    }
  }

  private final class DashboardFragmentSubcomponentBuilder extends DashboardFragmentSubcomponent.Builder {
    private TopMerchantFragment activity;

    @Override
    public DashboardFragmentSubcomponent build() {
      j.a.g_2.a(activity, TopMerchantFragment.class);
      return new DashboardFragmentSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(TopMerchantFragment instance) {
      j.a.g_2.b(instance);
      this.activity = instance;
    }
  }

  /**
   * Injected into TopMerchantFragment, registered under that class in activityInjectorMap despite
   * the dashboard name.
   */
  private final class DashboardFragmentSubcomponentImpl implements DashboardFragmentSubcomponent {
    private DashboardFragmentSubcomponentImpl(TopMerchantFragment activityParam) {
    }

    @Override
    public void inject(TopMerchantFragment arg0) {
      injectFragment(arg0);
    }

    private TopMerchantFragment injectFragment(TopMerchantFragment instance) {
      FragmentInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      FragmentInjector.injectNavigator(instance, viewHelper.get());
      FragmentInjector.injectTracker(instance, eventTracker.get());
      return instance;
    }
  }

  /**
   * Builds a new UserPreferences from context on every call; the component holds no instance, so
   * each injection site gets its own object. It reads context when called, so it is usable only
   * after initializeFirstPart has assigned context.
   */
  private UserPreferences providePreferences() {
    return new UserPreferences(context.get());
  }

  @SuppressWarnings("unchecked")
  private void initializeFirstPart(final AppModule appModuleParam,
      final LoginModule loginModuleParam, final Application applicationParam) {
    // Each builder field returns a new builder on every get(). The instance seeded into one
    // builder is therefore never seen by another activity or fragment.
    this.splashBuilderProvider = new n.a.a<SplashActivityInjector.Builder>() {
      @Override
      public SplashActivityInjector.Builder get() {
        return new SplashSubcomponentBuilder();
      }
    };
    this.mainBuilderProvider = new n.a.a<MainActivityInjector.Builder>() {
      @Override
      public MainActivityInjector.Builder get() {
        return new MainSubcomponentBuilder();
      }
    };
    this.presenterBuilderProvider = new n.a.a<SecondActivityInjector.Builder>() {
      @Override
      public SecondActivityInjector.Builder get() {
        return new PresenterSubcomponentBuilder();
      }
    };
    this.profileBuilderProvider = new n.a.a<FirstActivityInjector.Builder>() {
      @Override
      public FirstActivityInjector.Builder get() {
        return new ProfileFragmentSubcomponentBuilder();
      }
    };
    this.storeDetailBuilderProvider = new n.a.a<StoreDetailActivityInjector.Builder>() {
      @Override
      public StoreDetailActivityInjector.Builder get() {
        return new StoreDetailSubcomponentBuilder();
      }
    };
    this.scannerSearchBuilderProvider = new n.a.a<ScannerSearchActivityInjector.Builder>() {
      @Override
      public ScannerSearchActivityInjector.Builder get() {
        return new ScannerSearchSubcomponentBuilder();
      }
    };
    this.scannerLinkageBuilderProvider = new n.a.a<ScannerLinkageActivityInjector.Builder>() {
      @Override
      public ScannerLinkageActivityInjector.Builder get() {
        return new ScannerLinkageSubcomponentBuilder();
      }
    };
    this.cameraBuilderProvider = new n.a.a<CameraScreenActivityInjector.Builder>() {
      @Override
      public CameraScreenActivityInjector.Builder get() {
        return new CameraSubcomponentBuilder();
      }
    };
    this.successBuilderProvider = new n.a.a<SuccessActivityInjector.Builder>() {
      @Override
      public SuccessActivityInjector.Builder get() {
        return new SuccessSubcomponentBuilder();
      }
    };
    this.photoListBuilderProvider = new n.a.a<PhotoListActivityInjector.Builder>() {
      @Override
      public PhotoListActivityInjector.Builder get() {
        return new PhotoListSubcomponentBuilder();
      }
    };
    this.scannerBuilderProvider = new n.a.a<ScannerActivityInjector.Builder>() {
      @Override
      public ScannerActivityInjector.Builder get() {
        return new ScannerSubcomponentBuilder();
      }
    };
    this.webviewBuilderProvider = new n.a.a<WebviewActivityInjector.Builder>() {
      @Override
      public WebviewActivityInjector.Builder get() {
        return new WebviewSubcomponentBuilder();
      }
    };
    this.loginBuilderProvider = new n.a.a<LoginSubcomponent.Builder>() {
      @Override
      public LoginSubcomponent.Builder get() {
        return new LoginSubcomponentBuilder();
      }
    };
    this.loginNewPasswordBuilderProvider = new n.a.a<LoginNewPasswordSubcomponent.Builder>() {
      @Override
      public LoginNewPasswordSubcomponent.Builder get() {
        return new LoginNewPasswordSubcomponentBuilder();
      }
    };
    this.forgotPasswordBuilderProvider = new n.a.a<ForgotPasswordSubcomponent.Builder>() {
      @Override
      public ForgotPasswordSubcomponent.Builder get() {
        return new ForgotPasswordSubcomponentBuilder();
      }
    };
    this.concedoLoginBuilderProvider = new n.a.a<ConcedoWebviewLoginSubcomponent.Builder>() {
      @Override
      public ConcedoWebviewLoginSubcomponent.Builder get() {
        return new ConcedoWebviewLoginSubcomponentBuilder();
      }
    };
    this.amHomeBuilderProvider = new n.a.a<HomeActivitySubcomponent.Builder>() {
      @Override
      public HomeActivitySubcomponent.Builder get() {
        return new AmHomeSubcomponentBuilder();
      }
    };
    this.dashboardBuilderProvider = new n.a.a<DashboardStatisticSubcomponent.Builder>() {
      @Override
      public DashboardStatisticSubcomponent.Builder get() {
        return new DashboardStatisticSubcomponentBuilder();
      }
    };
    this.merchantPerformanceBuilderProvider = new n.a.a<MerchantPerformanceSubcomponent.Builder>() {
      @Override
      public MerchantPerformanceSubcomponent.Builder get() {
        return new MerchantPerformanceSubcomponentBuilder();
      }
    };
    this.storePerformanceBuilderProvider = new n.a.a<StorePerformanceSubcomponent.Builder>() {
      @Override
      public StorePerformanceSubcomponent.Builder get() {
        return new StorePerformanceSubcomponentBuilder();
      }
    };
    this.merchantDetailBuilderProvider = new n.a.a<MerchantDetailSubcomponent.Builder>() {
      @Override
      public MerchantDetailSubcomponent.Builder get() {
        return new MerchantDetailSubcomponentBuilder();
      }
    };
    this.storeHomeBuilderProvider = new n.a.a<StoreHomeSubcomponent.Builder>() {
      @Override
      public StoreHomeSubcomponent.Builder get() {
        return new StoreHomeSubcomponentBuilder();
      }
    };
    this.merchantListBuilderProvider = new n.a.a<MerchantListSubcomponent.Builder>() {
      @Override
      public MerchantListSubcomponent.Builder get() {
        return new MerchantListSubcomponentBuilder();
      }
    };
    this.storeListBuilderProvider = new n.a.a<StoreListSubcomponent.Builder>() {
      @Override
      public StoreListSubcomponent.Builder get() {
        return new StoreListSubcomponentBuilder();
      }
    };
    this.insightBuilderProvider = new n.a.a<ScreenFragmentSubcomponent.Builder>() {
      @Override
      public ScreenFragmentSubcomponent.Builder get() {
        return new InsightScreenSubcomponentBuilder();
      }
    };
    this.dashboardFragmentBuilderProvider = new n.a.a<DashboardFragmentSubcomponent.Builder>() {
      @Override
      public DashboardFragmentSubcomponent.Builder get() {
        return new DashboardFragmentSubcomponentBuilder();
      }
    };
    // From here on, each field is handed to the factories below as it stands at that call. A field
    // must be assigned above the first line that passes it, so moving a line above its inputs
    // passes null.
    this.viewHelper = j.a.b.a(AppModule_ProvideNavigatorFactory.create(appModuleParam));
    // The nested assignments run innermost first: application is set, then context from it, then
    // baseDelegate from context. Every later line that passes application or context needs them
    // assigned here, because a field is read at the moment it is passed; one assigned later would
    // go in as null.
    this.baseDelegate = j.a.b.a(AppModule_ProvideAppPreferencesFactory.create(this.context = j.a.b.a(AppModule_ProvideContextFactory.create(appModuleParam, this.application = j.a.d.a(applicationParam)))));
    this.analyticsClient = j.a.b.a(AppModule_ProvideAnalyticsClientFactory.create(application));
    // This field is separate from providePreferences(). The user pools, sessionManager,
    // eventTracker, TokenInterceptor, UserPrefSource and the splash local source take this field,
    // while screens and the application get a new object from providePreferences().
    this.preferences = UserPreferencesFactory.create(context);
    this.eventTracker = j.a.b.a(AppModule_ProvideEventTrackerFactory.create(appModuleParam, analyticsClient, preferences));
    this.schedulerProvider = j.a.b.a(SchedulerProvider_Factory.create());
    this.baseUrlProvider = AppModule_ProvideBaseUrlFactory.create(appModuleParam);
    this.analyticsTrackerProvider = j.a.b.a(AppModule_ProvideAnalyticsTrackerFactory.create(appModuleParam, context));
    this.networkInterceptorProvider = j.a.b.a(AppModule_ProvideNetworkInterceptorFactory.create(appModuleParam, context));
    // The three user pools take the same inputs, preferences and context. sessionManager combines
    // all three with preferences, and it is sessionManager, not a pool, that screens and
    // AuthInterceptor receive.
    this.primaryUserPool = AppModule_ProvidePrimaryUserPoolFactory.create(appModuleParam, preferences, context);
    this.secondaryUserPool = AppModule_ProvideSecondaryUserPoolFactory.create(appModuleParam, preferences, context);
    this.tertiaryUserPool = AppModule_ProvideTertiaryUserPoolFactory.create(appModuleParam, preferences, context);
    this.sessionManager = j.a.b.a(UserPoolProviderFactory.create(primaryUserPool, secondaryUserPool, tertiaryUserPool, preferences));
    this.appVersion = j.a.b.a(AppModule_ProvideAppVersionFactory.create(appModuleParam, context));
    // AuthInterceptor reads sessionManager and appVersion, so both must be assigned above this
    // line.
    this.authInterceptorProvider = AuthInterceptorFactory.create(sessionManager, appVersion);
    this.trustManagerProvider = j.a.b.a(AppModule_ProvideTrustManagerFactory.create(appModuleParam));
    // okHttpClient carries AuthInterceptor, and the main, store, user, menu, store-service and
    // login APIs are built on it. authorizedHttpClientProvider, further down, takes the same
    // inputs except TokenInterceptor in place of AuthInterceptor, and only AuthenticatedApi is
    // built on it.
    this.okHttpClient = j.a.b.a(AppModule_ProvideHttpClientFactory.create(appModuleParam, context, analyticsTrackerProvider, networkInterceptorProvider, authInterceptorProvider, trustManagerProvider));
    this.jsonParserProvider = j.a.b.a(AppModule_ProvideJsonParserFactory.create(appModuleParam, context));
    // Two call adapter factories are used side by side. The main, store, menu and store-service
    // APIs take LiveDataCallAdapterFactory, while the user API and user service take
    // LiveCallAdapterFactory; AuthenticatedApi takes ResponseAdapterFactory instead.
    this.liveDataCallAdapterFactoryProvider = LiveDataCallAdapterFactory_Factory.create(context, jsonParserProvider);
    this.mainApiProvider = j.a.b.a(AppModule_ProvideMainApiFactory.create(appModuleParam, baseUrlProvider, okHttpClient, jsonParserProvider, liveDataCallAdapterFactoryProvider));
    this.storeBaseUrlProvider = AppModule_ProvideStoreBaseUrlFactory.create(appModuleParam);
    this.storeApiProvider = j.a.b.a(AppModule_ProvideStoreApiFactory.create(appModuleParam, storeBaseUrlProvider, okHttpClient, jsonParserProvider, liveDataCallAdapterFactoryProvider));
    this.userBaseUrlProvider = AppModule_ProvideUserBaseUrlFactory.create(appModuleParam);
    this.liveCallAdapterFactoryProvider = LiveCallAdapterFactory_Factory.create(context, jsonParserProvider);
    this.userApiProvider = j.a.b.a(AppModule_ProvideUserApiFactory.create(appModuleParam, userBaseUrlProvider, okHttpClient, jsonParserProvider, liveCallAdapterFactoryProvider));
    // The remote data source combines the main, store and user APIs, and the local source reads
    // baseDelegate. Both must exist before the default repository.
    this.remoteDataSourceProvider = j.a.b.a(RemoteDataSourceFactory.create(mainApiProvider, storeApiProvider, userApiProvider));
    this.localDataSourceProvider = j.a.b.a(LocalDataSourceFactory.create(baseDelegate));
    this.defaultRepositoryProvider = j.a.b.a(DefaultRepositoryFactory.create(schedulerProvider, remoteDataSourceProvider, localDataSourceProvider));
    this.menuBaseUrlProvider = AppModule_ProvideMenuBaseUrlFactory.create(appModuleParam);
    this.menuServiceProvider = j.a.b.a(AppModule_ProvideMenuServiceFactory.create(appModuleParam, menuBaseUrlProvider, okHttpClient, jsonParserProvider, liveDataCallAdapterFactoryProvider));
    this.storeServiceBaseUrlProvider = AppModule_ProvideStoreServiceBaseUrlFactory.create(appModuleParam);
    this.storeServiceProvider = j.a.b.a(AppModule_ProvideStoreServiceFactory.create(appModuleParam, storeServiceBaseUrlProvider, okHttpClient, jsonParserProvider, liveDataCallAdapterFactoryProvider));
    this.menuDataSourceProvider = j.a.b.a(MenuDataSourceFactory.create(menuServiceProvider, storeServiceProvider));
    // The menu and user repositories take the same schedulerProvider and localDataSourceProvider
    // as the default repository. All three are then combined into repositoryProvider.
    this.menuRepositoryProvider = MenuRepositoryFactory.create(schedulerProvider, localDataSourceProvider, menuDataSourceProvider);
    this.userServiceBaseUrlProvider = AppModule_ProvideUserServiceBaseUrlFactory.create(appModuleParam);
    this.userServiceProvider = j.a.b.a(AppModule_ProvideUserServiceFactory.create(appModuleParam, userServiceBaseUrlProvider, okHttpClient, jsonParserProvider, liveCallAdapterFactoryProvider));
    this.userDataSourceProvider = j.a.b.a(UserDataSourceFactory.create(userServiceProvider));
    this.userRepositoryProvider = UserRepositoryFactory.create(schedulerProvider, localDataSourceProvider, userDataSourceProvider);
    this.repositoryProvider = j.a.b.a(RepositoryProviderFactory.create(defaultRepositoryProvider, menuRepositoryProvider, userRepositoryProvider));
    this.insightBaseUrlProvider = AppModule_ProvideInsightBaseUrlFactory.create(appModuleParam);
    // TokenInterceptor reads the preferences field, not sessionManager; the two HTTP clients
    // therefore authorize from different sources.
    this.tokenInterceptorProvider = TokenInterceptorFactory.create(preferences);
    this.authorizedHttpClientProvider = j.a.b.a(AppModule_ProvideAuthorizedHttpClientFactory.create(appModuleParam, context, analyticsTrackerProvider, networkInterceptorProvider, tokenInterceptorProvider, trustManagerProvider));
    this.responseAdapterFactoryProvider = ResponseAdapterFactory_Factory.create(context, jsonParserProvider);
    // AuthenticatedApi combines the insight base URL, the authorized client and
    // ResponseAdapterFactory. Every insight remote source and the splash remote source read
    // through it, which is why it must be assigned before all of them.
    this.authenticatedApiProvider = j.a.b.a(LoginModule_ProvideAuthenticatedApiFactory.create(loginModuleParam, insightBaseUrlProvider, authorizedHttpClientProvider, jsonParserProvider, responseAdapterFactoryProvider));
    this.dashboardRemoteSourceProvider = DashboardRemoteSource_Factory.create(authenticatedApiProvider);
    this.userPrefSourceProvider = UserPrefSource_Factory.create(preferences);
    this.dashboardRepositoryProvider = DashboardRepository_Factory.create(dashboardRemoteSourceProvider, userPrefSourceProvider);
    // The view model fields are passed into the binding map as they are assigned here. Most
    // sticker screens take repositoryProvider plus baseDelegate.
    this.dashboardViewModelProvider = DashboardViewModelFactory.create(repositoryProvider, dashboardRepositoryProvider);
    this.accountViewModelProvider = AccountViewModelFactory.create(repositoryProvider);
    this.storeDetailModuleProvider = StoreDetailPresenterFactory.create(repositoryProvider, baseDelegate);
    this.scannerSearchModuleProvider = ScannerSearchFactory.create(repositoryProvider, baseDelegate);
    this.scannerLinkageModuleProvider = ScannerLinkageFactory.create(repositoryProvider, baseDelegate);
    this.cameraModuleProvider = CameraViewModel_Factory.create(repositoryProvider, baseDelegate);
    this.splashLocalDataSourceProvider = SplashLocalDataSourceFactory.create(preferences);
    this.splashRemoteDataSourceProvider = SplashRemoteDataSourceFactory.create(authenticatedApiProvider);
    this.splashRepositoryProvider = SplashRepositoryFactory.create(splashLocalDataSourceProvider, splashRemoteDataSourceProvider);
    this.splashModuleProvider = SplashPresenterFactory.create(splashRepositoryProvider);
    this.photoListViewModelProvider = PhotoListViewModel_Factory.create(repositoryProvider, baseDelegate);
    // The login API uses the main base URL and the plain okHttpClient, not the authorized client.
    // Its remote source also takes AuthenticatedApi, so both APIs must exist before it.
    this.loginApiProvider = j.a.b.a(LoginModule_ProvideLoginApiFactory.create(loginModuleParam, baseUrlProvider, okHttpClient, liveDataCallAdapterFactoryProvider));
    this.loginRemoteSourceProvider = j.a.b.a(LoginModule_ProvideLoginRemoteSourceFactory.create(loginModuleParam, loginApiProvider, authenticatedApiProvider));
    this.loginRepositoryProvider = j.a.b.a(LoginModule_ProvideLoginRepositoryFactory.create(loginModuleParam, loginRemoteSourceProvider));
    this.stringProviderProvider = j.a.b.a(AppModule_ProvideStringProviderFactory.create(appModuleParam, context));
    this.loginViewModelProvider = LoginViewModelFactory.create(loginRepositoryProvider, stringProviderProvider);
    this.homeRemoteSourceProvider = HomeRemoteSource_Factory.create(authenticatedApiProvider);
    this.homeRepositoryProvider = HomeRepository_Factory.create(homeRemoteSourceProvider);
    this.homeViewModelProvider = HomeViewModelFactory.create(homeRepositoryProvider);
    this.topMerchantRemoteSourceProvider = TopMerchantRemoteSource_Factory.create(authenticatedApiProvider);
    this.topMerchantRepositoryProvider = TopMerchantRepository_Factory.create(topMerchantRemoteSourceProvider);
    this.filterViewModelProvider = FilterViewModelFactory.create(topMerchantRepositoryProvider);
    this.merchantRemoteSourceProvider = MerchantRemoteSource_Factory.create(authenticatedApiProvider);
    this.merchantRepositoryProvider = MerchantRepository_Factory.create(merchantRemoteSourceProvider);
    // The remaining insight view models are set up in initializeSecondPart and read
    // authenticatedApiProvider, assigned above.
    this.merchantDetailViewModelProvider = MerchantDetailViewModelFactory.create(merchantRepositoryProvider);
  }

  @SuppressWarnings("unchecked")
  private void initializeSecondPart(AppModule appModuleParam, LoginModule loginModuleParam,
      Application applicationParam) {
    // Each insight remote source here reads through authenticatedApiProvider, which
    // initializeFirstPart has already assigned.
    this.storeRemoteSourceProvider = StoreRemoteSource_Factory.create(authenticatedApiProvider);
    this.storeRepositoryProvider = StoreRepository_Factory.create(storeRemoteSourceProvider);
    this.storeHomeViewModelProvider = StoreHomeViewModelFactory.create(storeRepositoryProvider);
    this.merchantListRemoteSourceProvider = MerchantListRemoteSource_Factory.create(authenticatedApiProvider);
    this.merchantListRepositoryProvider = MerchantListRepository_Factory.create(merchantListRemoteSourceProvider);
    this.merchantListViewModelProvider = MerchantListViewModelFactory.create(merchantListRepositoryProvider);
    this.storeListRemoteSourceProvider = StoreListRemoteSource_Factory.create(authenticatedApiProvider);
    this.storeListRepositoryProvider = StoreListRepository_Factory.create(storeListRemoteSourceProvider);
    this.storeListViewModelProvider = StoreListViewModelFactory.create(storeListRepositoryProvider);
    // View model classes mapped to their providers for the shared view model factory.
    j.a.f.b mapBuilder = j.a.f.a(15);
    // 15 is the number of entries added here, one per view model class; it must change with that
    // count. A view model missing from this list is not present in bindingMap, from which
    // viewModelFactory is built.
    mapBuilder.b(DashboardViewModel.class, dashboardViewModelProvider);
    mapBuilder.b(AccountViewModel.class, accountViewModelProvider);
    mapBuilder.b(StoreDetailViewModel.class, storeDetailModuleProvider);
    mapBuilder.b(ScannerSearchViewModel.class, scannerSearchModuleProvider);
    mapBuilder.b(ScannerLinkageViewModel.class, scannerLinkageModuleProvider);
    mapBuilder.b(CameraViewModel.class, cameraModuleProvider);
    mapBuilder.b(SplashViewModel.class, splashModuleProvider);
    mapBuilder.b(PhotoListViewModel.class, photoListViewModelProvider);
    mapBuilder.b(LoginViewModel.class, loginViewModelProvider);
    mapBuilder.b(HomeViewModel.class, homeViewModelProvider);
    mapBuilder.b(FilterViewModel.class, filterViewModelProvider);
    mapBuilder.b(MerchantDetailViewModel.class, merchantDetailViewModelProvider);
    mapBuilder.b(StoreHomeViewModel.class, storeHomeViewModelProvider);
    mapBuilder.b(MerchantListViewModel.class, merchantListViewModelProvider);
    mapBuilder.b(StoreListViewModel.class, storeListViewModelProvider);
    this.bindingMap = mapBuilder.a();
    this.baseViewModelFactory = MapViewModelFactoryFactory.create(bindingMap);
    // viewModelFactory is assigned last because it is built from bindingMap, which needs every
    // view model field above. Every injector below reads it through get() only when inject runs,
    // after construction has finished.
    this.viewModelFactory = j.a.b.a(baseViewModelFactory);
  }

  private KudoMexApplication injectApplication(KudoMexApplication instance) {
    // Runs only after construction, so every field read here is already assigned.
    // activityInjector() builds a fresh injector for this call.
    KudoMexApplicationInjector.injectActivityInjector(instance, activityInjector());
    KudoMexApplicationInjector.injectNavigator(instance, viewHelper.get());
    KudoMexApplicationInjector.injectEnvironment(instance, baseDelegate.get());
    KudoMexApplicationInjector.injectTracker(instance, eventTracker.get());
    // injectConfig receives a new UserPreferences from providePreferences(), not the preferences
    // field.
    KudoMexApplicationInjector.injectConfig(instance, providePreferences());
    return instance;
  }

  @Override
  public void inject(KudoMexApplication application) {
    injectApplication(application);
  }

  private static final class AppComponentBuilder implements KudoMexApplicationComponent.Builder {
    private AppModule appModule;

    private LoginModule loginModule;

    private Application applicationInstance;

    @Override
    public KudoMexApplicationComponent build() {
      // No line in this builder assigns appModule or loginModule except build, so fresh modules
      // are always used.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      // The application has no default; it comes only from application(...) or setApplication,
      // which must run before build.
      j.a.g_2.a(applicationInstance, Application.class);
      return new DaggerAppComponent(appModule, loginModule, applicationInstance);
    }

    @Override
    public KudoMexApplicationComponent.Builder application(Application application) {
      // Delegates to setApplication, so both entry points run the same steps and store into the
      // same field.
      setApplication(application);
      return this;
    }

    /**
     * Returns this builder so calls can be chained.
     */
    public AppComponentBuilder setApplication(Application application) {
      j.a.g_2.b(application);
      this.applicationInstance = application;
      return this;
    }
  }
}
