/*
 * Wires the application's object graph by hand: one component holds each shared dependency as a
 * Provider field, and small per-screen injector classes copy those dependencies into activities
 * and fragments. Building the component only links providers together. Objects are made on the
 * first get(), and those wrapped in DoubleCheck are kept for the component's life.
 * KudoMexApplication receives a dispatching injector keyed by screen class. For each screen it
 * takes a new builder, seeds it with the instance and builds an injector that fills the screen's
 * fields. Every screen shares one ViewModelProvider.Factory backed by a map from fifteen view
 * model classes to their providers.
 */
package kudo.mex.app.di;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import app.scribe.ScribeClient;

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
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import javax.inject.Provider;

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
import kudo.mex.app.api.ConcedoAuthInterceptor;
import kudo.mex.app.api.ConcedoAuthInterceptorFactory;
import kudo.mex.app.api.UserApi;
import kudo.mex.app.api.UserService;
import kudo.mex.app.base.AppPreferences;
import kudo.mex.app.base.BaseActivityInjector;
import core.common.arch.network.resource.AppExecutors;
import dorberel.common.calladapter.LiveDataAdapterFactory;
import dorberel.common.calladapter.LiveDataAdapterFactory_Factory;
import kudo.mex.app.data.DefaultDataSource;
import kudo.mex.app.data.DefaultDataSourceFactory;
import kudo.mex.app.data.DefaultRepository;
import kudo.mex.app.data.IndonesiaDataSource;
import kudo.mex.app.data.IndonesiaDataSourceFactory;
import kudo.mex.app.data.IndonesiaRepository;
import kudo.mex.app.data.IndonesiaRepositoryFactory;
import kudo.mex.app.data.ItemList;
import kudo.mex.app.data.ItemListFactory;
import kudo.mex.app.data.VietnamRepository;
import kudo.mex.app.data.VietnamRepositoryFactory;
import shared.core.data.network.CacheInterceptor;
import shared.core.data.network.ConnectivityInterceptor;
import kudo.mex.app.data.DefaultRepositoryFactory;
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
import kudo.mex.app.features.camera.CameraScreenActivity;
import kudo.mex.app.features.camera.CameraViewModel;
import kudo.mex.app.features.camera.CameraViewModel_Factory;
import kudo.mex.app.features.main.MainActivity;
import kudo.mex.app.features.main.MainActivityMembersInjector;
import kudo.mex.app.features.scanner.ScannerActivity;
import kudo.mex.app.features.splash.SplashActivity;
import kudo.mex.app.features.splash.SplashActivityMembersInjector;
import kudo.mex.app.features.splash.SplashViewModelFactory;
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
import kudo.mex.app.features.sticker.storedetail.StoreDetailViewModel_Factory;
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
import kudo.mex.app.dashboard.DashboardViewModelFactory;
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
import dorberel.insight.data.EmbedReportRemoteSource;
import dorberel.insight.data.StoreHomeFactory;
import dorberel.insight.data.EmbedReportRepository;
import dorberel.insight.data.StorePerformanceFactory;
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
import dorberel.insight.data.SessionFactory;
import dorberel.insight.data.StoreRepository;
import dorberel.insight.data.SessionViewModelFactory;
import dorberel.insight.data.TopMerchantRemoteSource;
import dorberel.insight.data.TopMerchantRemoteSource_Factory;
import dorberel.insight.data.TopMerchantRepository;
import dorberel.insight.data.ViewModelFactory;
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
import dorberel.insight.feature.storelist.StoreListViewModelFactory;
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
import dorberel.login.remote.LoginRemoteSource;
import dorberel.login.repository.LoginRepository;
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

import kudo.mex.app.features.sticker.photolist.PhotoListViewModel;
import kudo.mex.app.features.sticker.photolist.PhotoListViewModel_Factory;


/**
 * Every provider field is an instance field, so each component built through builder() has its own
 * caches, and two components share no cached objects. Most fields are written only by the two
 * initialize methods and are read later by the injector classes nested below.
 */
public final class DaggerAppComponent implements KudoMexApplicationComponent {
  /**
   * Navigator from AppModule, cached by DoubleCheck. The application, every screen with a
   * navigator or router slot, and both navigator slots of AccountFragment all receive this one
   * instance.
   */
  private javax.inject.Provider<Navigator> viewHelper;

  /**
   * Wraps the Application given to the builder. It is assigned inside the argument list of the
   * baseDelegate line in initializeFirstPart, so anything that takes it has to be created after
   * that line.
   */
  private javax.inject.Provider<Application> application;

  /**
   * Context built from AppModule and the application field, then cached. providePreferences(), the
   * preferences field and most AppModule factories read it, so every UserPreferences made here
   * starts from the same Context provider.
   */
  private javax.inject.Provider<Context> context;

  /**
   * Cached AppPreferences built from the context field. Screens, the item list and the five
   * scanner and photo view models all take this one object.
   */
  private javax.inject.Provider<AppPreferences> baseDelegate;

  /**
   * ScribeClient built from the application field and cached. eventTracker is its only consumer in
   * this file.
   */
  private javax.inject.Provider<ScribeClient> analyticsClient;

  private javax.inject.Provider<UserPreferences> preferences;

  /**
   * Cached tracker built from AppModule, the analytics client and the preferences field. The
   * application and every screen with a tracker slot get this same object.
   */
  private javax.inject.Provider<kudo.mex.app.AnalyticsTracker> eventTracker;

  /**
   * Holds one AppExecutors that is constructed with the component, not on first use. All three
   * country repositories read it.
   */
  private javax.inject.Provider<AppExecutors> schedulerProvider;

  /**
   * Plain AppModule provider, not cached. Its String goes to the main API and to the login API.
   */
  private javax.inject.Provider<String> baseUrlProvider;

  /**
   * Holds the CacheInterceptor from AppModule and the context. It is cached, and both HTTP clients
   * receive it.
   */
  private javax.inject.Provider<CacheInterceptor> analyticsTrackerProvider;

  /**
   * Holds the ConnectivityInterceptor made by StorageFactory. It is cached and passed to both HTTP
   * clients, as the CacheInterceptor is.
   */
  private javax.inject.Provider<ConnectivityInterceptor> networkInterceptorProvider;

  /**
   * First of three CognitoUserPool providers. None is cached here, and each is built from
   * AppModule, the preferences field and the Context. sessionManager is their only consumer in
   * this file.
   */
  private javax.inject.Provider<CognitoUserPool> primaryUserPool;

  private javax.inject.Provider<CognitoUserPool> secondaryUserPool;

  private javax.inject.Provider<CognitoUserPool> tertiaryUserPool;

  /**
   * Cached UserPoolProvider over the three pools and the preferences field. It feeds
   * AuthInterceptor, and the splash, account, webview, login and forgot-password screens receive
   * it.
   */
  private javax.inject.Provider<UserPoolProvider> sessionManager;

  /**
   * Integer from VersionCodeFactory, cached. AuthInterceptor and WebviewActivity therefore see the
   * same value.
   */
  private javax.inject.Provider<Integer> appVersion;

  /**
   * Not cached. Each get() goes back to AuthInterceptorFactory, but okHttpClient, its only
   * consumer, is cached.
   */
  private javax.inject.Provider<AuthInterceptor> authInterceptorProvider;

  private javax.inject.Provider<X509TrustManager> trustManagerProvider;

  /**
   * Cached. Every API built on it therefore shares one OkHttpClient instance with the interceptors
   * and trust manager it was built with.
   */
  private javax.inject.Provider<OkHttpClient> okHttpClient;

  /**
   * One cached Gson. It is shared by the three call adapter factories and by the APIs that take a
   * parser.
   */
  private javax.inject.Provider<Gson> jsonParserProvider;

  /**
   * Like the other two call adapter factory providers, this one is not cached. An API factory that
   * takes it reads it when that API is first built.
   */
  private javax.inject.Provider<LiveDataAdapterFactory> liveDataCallAdapterFactoryProvider;

  private javax.inject.Provider<MainApi> mainApiProvider;

  private javax.inject.Provider<String> storeBaseUrlProvider;

  private javax.inject.Provider<StoreApi> storeApiProvider;

  private javax.inject.Provider<String> userBaseUrlProvider;

  private javax.inject.Provider<LiveCallAdapterFactory> liveCallAdapterFactoryProvider;

  private javax.inject.Provider<UserApi> userApiProvider;

  /**
   * Cached. The Vietnam repository is its only reader in this file.
   */
  private javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider;

  /**
   * Cached, so all three country repositories are handed one and the same ItemList object.
   */
  private javax.inject.Provider<ItemList> localDataSourceProvider;

  private javax.inject.Provider<DefaultRepository> defaultRepositoryProvider;

  private javax.inject.Provider<String> menuBaseUrlProvider;

  private javax.inject.Provider<MenuService> menuServiceProvider;

  private javax.inject.Provider<String> storeServiceBaseUrlProvider;

  private javax.inject.Provider<StoreService> storeServiceProvider;

  /**
   * DefaultDataSource, cached. The default repository is its only consumer.
   */
  private javax.inject.Provider<DefaultDataSource> menuDataSourceProvider;

  /**
   * Holds the VietnamRepository; the name of the field does not match its type. It is not cached,
   * and repositoryProvider is its only reader.
   */
  private javax.inject.Provider<VietnamRepository> menuRepositoryProvider;

  private javax.inject.Provider<String> userServiceBaseUrlProvider;

  private javax.inject.Provider<UserService> userServiceProvider;

  /**
   * Cached IndonesiaDataSource over the main API. It is read only by the Indonesia repository.
   */
  private javax.inject.Provider<IndonesiaDataSource> userDataSourceProvider;

  private javax.inject.Provider<IndonesiaRepository> userRepositoryProvider;

  /**
   * Cached RepositoryProvider. Every app-side view model takes it, together with AppPreferences or
   * the dashboard repository where those appear.
   */
  private javax.inject.Provider<RepositoryProvider> repositoryProvider;

  private javax.inject.Provider<String> insightBaseUrlProvider;

  private javax.inject.Provider<ConcedoAuthInterceptor> tokenInterceptorProvider;

  /**
   * A separate cached client, so requests made through AuthenticatedApi carry
   * ConcedoAuthInterceptor and not AuthInterceptor.
   */
  private javax.inject.Provider<OkHttpClient> authorizedHttpClientProvider;

  private javax.inject.Provider<LiveDataCallAdapterFactory> responseAdapterFactoryProvider;

  private javax.inject.Provider<AuthenticatedApi> authenticatedApiProvider;

  private javax.inject.Provider<DashboardRemoteSource> dashboardRemoteSourceProvider;

  private javax.inject.Provider<UserPrefSource> userPrefSourceProvider;

  private javax.inject.Provider<DashboardRepository> dashboardRepositoryProvider;

  /**
   * None of the fifteen view model providers is wrapped in DoubleCheck. Whether a screen gets a
   * reused view model is decided by MapViewModelFactory and the ViewModelProvider that calls it,
   * not here.
   */
  private javax.inject.Provider<DashboardViewModel> dashboardViewModelProvider;

  private javax.inject.Provider<AccountViewModel> accountViewModelProvider;

  private javax.inject.Provider<StoreDetailViewModel> storeDetailModuleProvider;

  private javax.inject.Provider<ScannerSearchViewModel> scannerSearchModuleProvider;

  private javax.inject.Provider<ScannerLinkageViewModel> scannerLinkageModuleProvider;

  private javax.inject.Provider<CameraViewModel> cameraModuleProvider;

  private javax.inject.Provider<SplashLocalDataSource> splashLocalDataSourceProvider;

  private javax.inject.Provider<SplashRemoteDataSource> splashRemoteDataSourceProvider;

  private javax.inject.Provider<SplashRepository> splashRepositoryProvider;

  private javax.inject.Provider<SplashViewModel> splashModuleProvider;

  private javax.inject.Provider<PhotoListViewModel> photoListViewModelProvider;

  private javax.inject.Provider<LoginApi> loginApiProvider;

  private javax.inject.Provider<LoginRemoteSource> loginRemoteSourceProvider;

  private javax.inject.Provider<LoginRepository> loginRepositoryProvider;

  private javax.inject.Provider<StringProvider> stringProviderProvider;

  private javax.inject.Provider<LoginViewModel> loginViewModelProvider;

  private javax.inject.Provider<EmbedReportRemoteSource> homeRemoteSourceProvider;

  private javax.inject.Provider<EmbedReportRepository> homeRepositoryProvider;

  private javax.inject.Provider<HomeViewModel> homeViewModelProvider;

  private javax.inject.Provider<TopMerchantRemoteSource> topMerchantRemoteSourceProvider;

  private javax.inject.Provider<TopMerchantRepository> topMerchantRepositoryProvider;

  private javax.inject.Provider<FilterViewModel> filterViewModelProvider;

  private javax.inject.Provider<MerchantRemoteSource> merchantRemoteSourceProvider;

  private javax.inject.Provider<MerchantRepository> merchantRepositoryProvider;

  private javax.inject.Provider<MerchantDetailViewModel> merchantDetailViewModelProvider;

  private javax.inject.Provider<StoreRemoteSource> storeRemoteSourceProvider;

  private javax.inject.Provider<StoreRepository> storeRepositoryProvider;

  private javax.inject.Provider<StoreHomeViewModel> storeHomeViewModelProvider;

  private javax.inject.Provider<MerchantListRemoteSource> merchantListRemoteSourceProvider;

  private javax.inject.Provider<MerchantListRepository> merchantListRepositoryProvider;

  private javax.inject.Provider<MerchantListViewModel> merchantListViewModelProvider;

  private javax.inject.Provider<StoreListRemoteSource> storeListRemoteSourceProvider;

  private javax.inject.Provider<StoreListRepository> storeListRepositoryProvider;

  private javax.inject.Provider<StoreListViewModel> storeListViewModelProvider;

  /**
   * One builder provider per entry of activityInjectorMap(). Each get() returns a new builder, so
   * no seeded instance carries over from one screen to the next.
   */
  private javax.inject.Provider<SplashActivityInjector.Builder> splashBuilderProvider;

  private javax.inject.Provider<MainActivityInjector.Builder> mainBuilderProvider;

  private javax.inject.Provider<DashboardFragmentAndroidInjector.Builder> homeTabBuilderProvider;

  private javax.inject.Provider<AccountFragmentAndroidInjector.Builder> accountTabBuilderProvider;

  private javax.inject.Provider<StoreDetailActivityInjector.Builder> storeDetailBuilderProvider;

  private javax.inject.Provider<ScannerSearchActivityInjector.Builder> scannerSearchBuilderProvider;

  private javax.inject.Provider<ScannerLinkageActivityInjector.Builder> scannerLinkageBuilderProvider;

  private javax.inject.Provider<CameraScreenActivityInjector.Builder> cameraBuilderProvider;

  private javax.inject.Provider<SuccessActivityInjector.Builder> successBuilderProvider;

  private javax.inject.Provider<PhotoListActivityInjector.Builder> photoListBuilderProvider;

  private javax.inject.Provider<ScannerActivityInjector.Builder> scannerBuilderProvider;

  private javax.inject.Provider<WebviewActivityInjector.Builder> webviewBuilderProvider;

  private javax.inject.Provider<LoginSubcomponent.Builder> loginBuilderProvider;

  private javax.inject.Provider<LoginNewPasswordSubcomponent.Builder> loginNewPasswordBuilderProvider;

  private javax.inject.Provider<ForgotPasswordSubcomponent.Builder> forgotPasswordBuilderProvider;

  private javax.inject.Provider<ConcedoWebviewLoginSubcomponent.Builder> concedoLoginBuilderProvider;

  private javax.inject.Provider<HomeActivitySubcomponent.Builder> amHomeBuilderProvider;

  private javax.inject.Provider<DashboardStatisticSubcomponent.Builder> dashboardBuilderProvider;

  private javax.inject.Provider<MerchantDetailSubcomponent.Builder> merchantDetailBuilderProvider;

  private javax.inject.Provider<MerchantListSubcomponent.Builder> merchantListBuilderProvider;

  private javax.inject.Provider<MerchantPerformanceSubcomponent.Builder> merchantPerformanceBuilderProvider;

  private javax.inject.Provider<ScreenFragmentSubcomponent.Builder> insightBuilderProvider;

  private javax.inject.Provider<StoreHomeSubcomponent.Builder> storeHomeBuilderProvider;

  private javax.inject.Provider<StoreListSubcomponent.Builder> storeListBuilderProvider;

  private javax.inject.Provider<StorePerformanceSubcomponent.Builder> storePerformanceBuilderProvider;

  private javax.inject.Provider<DashboardFragmentSubcomponent.Builder> dashboardFragmentBuilderProvider;

  /**
   * Map from view model class to provider, set once in initializeSecondPart. MapViewModelFactory
   * looks requested classes up in it.
   */
  private javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> bindingMap;

  /**
   * MapViewModelFactory over bindingMap. It is not cached itself, and is reached only through
   * viewModelFactory, which is.
   */
  private javax.inject.Provider<MapViewModelFactory> baseViewModelFactory;

  /**
   * Cached, so every screen's view model factory slot holds the same factory object for the life
   * of the component.
   */
  private javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory;

  /**
   * Reachable only from AppComponentBuilder.build(), which supplies default modules and rejects a
   * missing Application. All three arguments are therefore non-null here.
   */
  private DaggerAppComponent(AppModule appModuleParam,
      LoginModule loginModuleParam, Application applicationParam) {
    // Both parts only assign fields and fetch nothing yet. initializeFirstPart must run first:
    // initializeSecondPart reads loginRemoteSourceProvider and the view model fields it sets, and
    // with the calls swapped those would still be null when read.
    initializeFirstPart(appModuleParam, loginModuleParam, applicationParam);
    initializeSecondPart(appModuleParam, loginModuleParam, applicationParam);
  }

  /**
   * Each call returns a fresh builder. Each component it builds has separate caches, so calling
   * this twice yields two unrelated graphs.
   */
  public static KudoMexApplicationComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Called once per injectApplication. The empty second map is the string-keyed lookup, so
   * dispatch here goes only by class.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
  }

  /**
   * Worked path for a StoreListActivity: the class key yields storeListBuilderProvider, whose
   * get() returns a new StoreListSubcomponentBuilder. That builder is seeded and built, and the
   * resulting StoreListSubcomponentImpl fills the activity's fields.
   */
  private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
    // The 26 passed here equals the number of put calls below; it must change with that count. A
    // fresh map is built on every call, including each call from an activity's fragmentInjector.
    MapBuilder mapBuilder = MapBuilder.newMapBuilder(26);
    // Entries pair a class with the builder field whose builder type matches it, not the one whose
    // name matches: TopMerchantFragment goes to dashboardFragmentBuilderProvider.
    // Fragment classes sit in this map beside the activities.
    mapBuilder.put(SplashActivity.class, splashBuilderProvider);
    mapBuilder.put(MainActivity.class, mainBuilderProvider);
    mapBuilder.put(DashboardFragment.class, homeTabBuilderProvider);
    mapBuilder.put(AccountFragment.class, accountTabBuilderProvider);
    mapBuilder.put(StoreDetailActivity.class, storeDetailBuilderProvider);
    mapBuilder.put(ScannerSearchActivity.class, scannerSearchBuilderProvider);
    mapBuilder.put(ScannerLinkageActivity.class, scannerLinkageBuilderProvider);
    mapBuilder.put(CameraScreenActivity.class, cameraBuilderProvider);
    mapBuilder.put(SuccessActivity.class, successBuilderProvider);
    mapBuilder.put(PhotoListActivity.class, photoListBuilderProvider);
    mapBuilder.put(ScannerActivity.class, scannerBuilderProvider);
    mapBuilder.put(WebviewActivity.class, webviewBuilderProvider);
    mapBuilder.put(LoginFoActivity.class, loginBuilderProvider);
    mapBuilder.put(LoginNewPasswordActivity.class, loginNewPasswordBuilderProvider);
    mapBuilder.put(ForgotPasswordFoActivity.class, forgotPasswordBuilderProvider);
    mapBuilder.put(ConcedoWebviewLoginActivity.class, concedoLoginBuilderProvider);
    mapBuilder.put(AmHomeActivity.class, amHomeBuilderProvider);
    mapBuilder.put(DashboardStatisticActivity.class, dashboardBuilderProvider);
    mapBuilder.put(MerchantPerformanceActivity.class, merchantPerformanceBuilderProvider);
    mapBuilder.put(StorePerformanceActivity.class, storePerformanceBuilderProvider);
    mapBuilder.put(MerchantDetailActivity.class, merchantDetailBuilderProvider);
    mapBuilder.put(StoreHomeActivity.class, storeHomeBuilderProvider);
    mapBuilder.put(MerchantListActivity.class, merchantListBuilderProvider);
    mapBuilder.put(StoreListActivity.class, storeListBuilderProvider);
    mapBuilder.put(EmbedReportFragment.class, insightBuilderProvider);
    mapBuilder.put(TopMerchantFragment.class, dashboardFragmentBuilderProvider);
    // Each caller gets its own map instance. Nothing returned here is stored in a field of this
    // component.
    return mapBuilder.build();
  }

  /**
   * Holds the activity between seedInstance and build. seedInstance rejects null with
   * NullPointerException. build throws IllegalStateException if seedInstance never ran, so no
   * injector exists without its activity.
   */
  private final class SplashSubcomponentBuilder extends SplashActivityInjector.Builder {
    private SplashActivity activity;

    @Override
    public SplashActivityInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, SplashActivity.class);
      return new SplashSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * Keeps no state of its own. It reads the outer component's provider fields at the moment inject
   * runs, which is after both initialize methods have finished.
   */
  private final class SplashSubcomponentImpl implements SplashActivityInjector {
    private SplashSubcomponentImpl(SplashActivity activityParam) {
    }

    /**
     * Child fragments of this activity are dispatched through the whole class map. A fragment
     * class missing from that map has no factory, and the dispatcher's inject then throws
     * IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * The first viewModelFactory.get() in the whole component builds the shared factory, and later
     * calls return it. Its map holds providers, so injection itself creates no view model.
     */
    private SplashActivity injectActivity(SplashActivity instance) {
      // The preferences slot gets a new UserPreferences from providePreferences(), while the
      // app preferences slot gets the AppPreferences from baseDelegate. The user pool slot takes
      // sessionManager.
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      // Each activity instance receives its own new DispatchingAndroidInjector over a newly built
      // map.
      BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      SplashActivityMembersInjector.injectUserPoolProvider(instance, sessionManager.get());
      SplashActivityMembersInjector.injectNavigator(instance, viewHelper.get());
      SplashActivityMembersInjector.injectPreferences(instance, providePreferences());
      SplashActivityMembersInjector.injectAppPreferences(instance, baseDelegate.get());
      SplashActivityMembersInjector.injectTracker(instance, eventTracker.get());
      return instance;
    }
  }

  /**
   * Same rules as the splash builder: seedInstance rejects null, and build rejects a builder that
   * was never seeded.
   */
  private final class MainSubcomponentBuilder extends MainActivityInjector.Builder {
    private MainActivity activity;

    @Override
    public MainActivityInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, MainActivity.class);
      return new MainSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  private final class MainSubcomponentImpl implements MainActivityInjector {
    private MainSubcomponentImpl(MainActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(MainActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * Besides the two base slots, MainActivity gets only the cached AppPreferences. No navigator,
     * tracker or user preferences are set on it.
     */
    private MainActivity injectActivity(MainActivity instance) {
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      MainActivityMembersInjector.injectPreferences(instance, baseDelegate.get());
      return instance;
    }
  }

  /**
   * Unlike the activity builders, this one also carries a DashboardModule. build makes a new
   * module when none is present, and only then checks that the fragment was seeded.
   */
  private final class HomeTabSubcomponentBuilder extends DashboardFragmentAndroidInjector.Builder {
    private DashboardModule module;

    private DashboardFragment view;

    @Override
    public DashboardFragmentAndroidInjector build() {
      if (module == null) {
        this.module = new DashboardModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(view, DashboardFragment.class);
      return new HomeTabSubcomponentImpl(module, view);
    }

    @Override
    public void seedInstance(DashboardFragment instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.view = instance;
    }
  }

  /**
   * Lives for one injection. Because the dispatcher takes a new builder for each fragment, each
   * DashboardFragment gets its own subcomponent and so its own adapter.
   */
  private final class HomeTabSubcomponentImpl implements DashboardFragmentAndroidInjector {
    private javax.inject.Provider<DashboardAdapter> adapterProvider;

    private HomeTabSubcomponentImpl(DashboardModule moduleParam, DashboardFragment view) {
      initialize(moduleParam, view);
    }

    @SuppressWarnings("unchecked")
    private void initialize(DashboardModule moduleParam, DashboardFragment view) {
      // DoubleCheck caches the adapter within this subcomponent only. Repeated get() here returns
      // one DashboardAdapter, while a second DashboardFragment instance gets another one.
      this.adapterProvider = dagger.internal.DoubleCheck.provider(DashboardModule_ProvideAdapterFactory.create(moduleParam));
    }

    @Override
    public void inject(DashboardFragment arg0) {
      injectFragment(arg0);
    }

    /**
     * The shared factory, Navigator and tracker fill the fragment's base slots. Of the two
     * preference slots, setPreferences gets the cached AppPreferences and setSession gets a new
     * UserPreferences. Fragments get no fragmentInjector.
     */
    private DashboardFragment injectFragment(DashboardFragment instance) {
      FragmentInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      FragmentInjector.injectNavigator(instance, viewHelper.get());
      FragmentInjector.injectTracker(instance, eventTracker.get());
      DashboardFragmentInjector.setPreferences(instance, baseDelegate.get());
      DashboardFragmentInjector.setAdapter(instance, adapterProvider.get());
      DashboardFragmentInjector.setSession(instance, providePreferences());
      return instance;
    }
  }

  /**
   * The field named activity holds the AccountFragment. build refuses to run until seedInstance
   * has stored a non-null fragment.
   */
  private final class AccountTabSubcomponentBuilder extends AccountFragmentAndroidInjector.Builder {
    private AccountFragment activity;

    @Override
    public AccountFragmentAndroidInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, AccountFragment.class);
      return new AccountTabSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(AccountFragment instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * Has no fragmentInjector, unlike the activity injectors, so it only fills the fields of the
   * AccountFragment it is handed.
   */
  private final class AccountTabSubcomponentImpl implements AccountFragmentAndroidInjector {
    private AccountTabSubcomponentImpl(AccountFragment activityParam) {
    }

    @Override
    public void inject(AccountFragment arg0) {
      injectFragment(arg0);
    }

    /**
     * The cached Navigator goes into both the base navigator slot and setNavigator, so both hold
     * one object. The session helper slot gets sessionManager's UserPoolProvider, and the session
     * slot gets a new UserPreferences.
     */
    private AccountFragment injectFragment(AccountFragment instance) {
      FragmentInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      FragmentInjector.injectNavigator(instance, viewHelper.get());
      FragmentInjector.injectTracker(instance, eventTracker.get());
      AccountFragmentInjector.setSessionHelper(instance, sessionManager.get());
      AccountFragmentInjector.setNavigator(instance, viewHelper.get());
      AccountFragmentInjector.setPreferences(instance, baseDelegate.get());
      AccountFragmentInjector.setSession(instance, providePreferences());
      return instance;
    }
  }

  /**
   * Same contract as the other builders: seedInstance rejects null, and build fails with
   * IllegalStateException if it was never called.
   */
  private final class StoreDetailSubcomponentBuilder extends StoreDetailActivityInjector.Builder {
    private StoreDetailActivity activity;

    @Override
    public StoreDetailActivityInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, StoreDetailActivity.class);
      return new StoreDetailSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(StoreDetailActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  private final class StoreDetailSubcomponentImpl implements StoreDetailActivityInjector {
    private StoreDetailSubcomponentImpl(StoreDetailActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(StoreDetailActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * Besides the base slots, StoreDetailActivity receives the shared Navigator in its router
     * slot. Its view model comes later through the factory and takes the cached repository and
     * AppPreferences.
     */
    private StoreDetailActivity injectActivity(StoreDetailActivity instance) {
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      StoreDetailActivityMembersInjector.injectRouter(instance, viewHelper.get());
      return instance;
    }
  }

  private final class ScannerSearchSubcomponentBuilder extends ScannerSearchActivityInjector.Builder {
    private ScannerSearchActivity activity;

    @Override
    public ScannerSearchActivityInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, ScannerSearchActivity.class);
      return new ScannerSearchSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(ScannerSearchActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * Same shape as the store detail injector. The router slot is the only screen-specific field it
   * fills.
   */
  private final class ScannerSearchSubcomponentImpl implements ScannerSearchActivityInjector {
    private ScannerSearchSubcomponentImpl(ScannerSearchActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(ScannerSearchActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * The router is the cached Navigator. ScannerSearchViewModel is not created here, only looked
     * up later through the shared factory.
     */
    private ScannerSearchActivity injectActivity(ScannerSearchActivity instance) {
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      ScannerSearchActivityMembersInjector.injectRouter(instance, viewHelper.get());
      return instance;
    }
  }

  private final class ScannerLinkageSubcomponentBuilder extends ScannerLinkageActivityInjector.Builder {
    private ScannerLinkageActivity activity;

    @Override
    public ScannerLinkageActivityInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, ScannerLinkageActivity.class);
      return new ScannerLinkageSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(ScannerLinkageActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * Fills one more slot than the scanner search injector: the cached AppPreferences.
   */
  private final class ScannerLinkageSubcomponentImpl implements ScannerLinkageActivityInjector {
    private ScannerLinkageSubcomponentImpl(ScannerLinkageActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(ScannerLinkageActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * AppPreferences and the router are both cached objects. Injecting two ScannerLinkageActivity
     * instances therefore hands both the same preferences and Navigator.
     */
    private ScannerLinkageActivity injectActivity(ScannerLinkageActivity instance) {
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      ScannerLinkageActivityMembersInjector.injectPreferences(instance, baseDelegate.get());
      ScannerLinkageActivityMembersInjector.injectRouter(instance, viewHelper.get());
      return instance;
    }
  }

  private final class CameraSubcomponentBuilder extends CameraScreenActivityInjector.Builder {
    private CameraScreenActivity activity;

    @Override
    public CameraScreenActivityInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, CameraScreenActivity.class);
      return new CameraSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(CameraScreenActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * Fills only the two base slots. CameraViewModel reaches the repository and AppPreferences
   * through the shared factory instead.
   */
  private final class CameraSubcomponentImpl implements CameraScreenActivityInjector {
    private CameraSubcomponentImpl(CameraScreenActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(CameraScreenActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * No screen-specific slots: only the shared factory and a new fragment dispatcher are set.
     */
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
      dagger.internal.Preconditions.checkBuilderRequirement(activity, SuccessActivity.class);
      return new SuccessSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(SuccessActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * Like the camera injector, this one sets only the view model factory and the fragment
   * dispatcher on SuccessActivity.
   */
  private final class SuccessSubcomponentImpl implements SuccessActivityInjector {
    private SuccessSubcomponentImpl(SuccessActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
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
      dagger.internal.Preconditions.checkBuilderRequirement(activity, PhotoListActivity.class);
      return new PhotoListSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(PhotoListActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * Besides the base slots, PhotoListActivity gets the shared Navigator as its router.
   * PhotoListViewModel takes the repository and AppPreferences through the factory.
   */
  private final class PhotoListSubcomponentImpl implements PhotoListActivityInjector {
    private PhotoListSubcomponentImpl(PhotoListActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(PhotoListActivity arg0) {
      injectActivity(arg0);
    }

    private PhotoListActivity injectActivity(PhotoListActivity instance) {
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      PhotoListActivityMembersInjector.injectRouter(instance, viewHelper.get());
      return instance;
    }
  }

  private final class ScannerSubcomponentBuilder extends ScannerActivityInjector.Builder {
    private ScannerActivity activity;

    @Override
    public ScannerActivityInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, ScannerActivity.class);
      return new ScannerSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(ScannerActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * Fills only the base slots. ScannerActivity has no entry of its own in the view model map, so
   * any view model it asks the factory for must be one of the fifteen mapped classes.
   */
  private final class ScannerSubcomponentImpl implements ScannerActivityInjector {
    private ScannerSubcomponentImpl(ScannerActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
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
      dagger.internal.Preconditions.checkBuilderRequirement(activity, WebviewActivity.class);
      return new WebviewSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(WebviewActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * Fills the base slots plus the app version, auth manager, navigator and preferences of the
   * webview screen.
   */
  private final class WebviewSubcomponentImpl implements WebviewActivityInjector {
    private WebviewSubcomponentImpl(WebviewActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(WebviewActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * appVersion.get() returns the cached Integer that AuthInterceptor also received. The auth
     * manager slot gets the shared UserPoolProvider.
     */
    private WebviewActivity injectActivity(WebviewActivity instance) {
      BaseActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
      BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      WebviewActivityMembersInjector.setAppVersion(instance, appVersion.get());
      WebviewActivityMembersInjector.setAuthManager(instance, sessionManager.get());
      WebviewActivityMembersInjector.setNavigator(instance, viewHelper.get());
      WebviewActivityMembersInjector.setPreferences(instance, baseDelegate.get());
      return instance;
    }
  }

  /**
   * Builder for the login screen's subcomponent. Its seeding and null rules match every other
   * builder in this component.
   */
  private final class LoginSubcomponentBuilder extends LoginSubcomponent.Builder {
    private LoginFoActivity activity;

    @Override
    public LoginSubcomponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, LoginFoActivity.class);
      return new LoginSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(LoginFoActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * Screens from the login and insight packages use ActivityInjectors and ActivityInjector in
   * place of BaseActivityInjector. They therefore also receive a navigator and a tracker.
   */
  private final class LoginSubcomponentImpl implements LoginSubcomponent {
    private LoginSubcomponentImpl(LoginFoActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(LoginFoActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * The tracker is set twice, once through the base slot and once through setAnalyticsTracker.
     * Both receive the single cached AnalyticsTracker.
     */
    private LoginFoActivity injectActivity(LoginFoActivity instance) {
      ActivityInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      ActivityInjectors.injectFragmentInjector(instance, fragmentInjector());
      ActivityInjector.injectNavigator(instance, viewHelper.get());
      ActivityInjector.injectTracker(instance, eventTracker.get());
      // The login screen gets a new UserPreferences, not the preferences field that the user pools
      // read. Both are built from the same context provider.
      LoginActivityInjector.setUserPreferences(instance, providePreferences());
      LoginActivityInjector.setUserPoolProvider(instance, sessionManager.get());
      LoginActivityInjector.setAnalyticsTracker(instance, eventTracker.get());
      return instance;
    }
  }

  private final class LoginNewPasswordSubcomponentBuilder extends LoginNewPasswordSubcomponent.Builder {
    private LoginNewPasswordActivity activity;

    @Override
    public LoginNewPasswordSubcomponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, LoginNewPasswordActivity.class);
      return new LoginNewPasswordSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(LoginNewPasswordActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * Gets only the base slots, navigator and tracker. Unlike the other login screens, it receives
   * no UserPoolProvider.
   */
  private final class LoginNewPasswordSubcomponentImpl implements LoginNewPasswordSubcomponent {
    private LoginNewPasswordSubcomponentImpl(LoginNewPasswordActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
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
      dagger.internal.Preconditions.checkBuilderRequirement(activity, ForgotPasswordFoActivity.class);
      return new ForgotPasswordSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(ForgotPasswordFoActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * Like the login injector, but with no user preferences or second tracker slot. The only
   * screen-specific field it fills is the user pool provider.
   */
  private final class ForgotPasswordSubcomponentImpl implements ForgotPasswordSubcomponent {
    private ForgotPasswordSubcomponentImpl(ForgotPasswordFoActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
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
      // Receives the cached UserPoolProvider, the same object sessionManager gives to the login,
      // splash and account screens.
      ForgotPasswordActivityInjector.setUserPoolProvider(instance, sessionManager.get());
      return instance;
    }
  }

  private final class ConcedoWebviewLoginSubcomponentBuilder extends ConcedoWebviewLoginSubcomponent.Builder {
    private ConcedoWebviewLoginActivity activity;

    @Override
    public ConcedoWebviewLoginSubcomponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, ConcedoWebviewLoginActivity.class);
      return new ConcedoWebviewLoginSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(ConcedoWebviewLoginActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * Fills the base slots, navigator and tracker only. The login data path reaches this screen, if
   * at all, through LoginViewModel from the shared factory.
   */
  private final class ConcedoWebviewLoginSubcomponentImpl implements ConcedoWebviewLoginSubcomponent {
    private ConcedoWebviewLoginSubcomponentImpl(ConcedoWebviewLoginActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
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
      dagger.internal.Preconditions.checkBuilderRequirement(activity, AmHomeActivity.class);
      return new AmHomeSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(AmHomeActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * From here to StoreListSubcomponentImpl, each insight activity injector fills the same four
   * items: factory, fragment dispatcher, navigator and tracker. They differ only in the activity
   * class they accept.
   */
  private final class AmHomeSubcomponentImpl implements HomeActivitySubcomponent {
    private AmHomeSubcomponentImpl(AmHomeActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(AmHomeActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * HomeViewModel, which reads EmbedReportRepository, is obtained later through the shared
     * factory, not set here.
     */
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
      dagger.internal.Preconditions.checkBuilderRequirement(activity, DashboardStatisticActivity.class);
      return new DashboardStatisticSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(DashboardStatisticActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * Same four slots as the other insight activities. No statistic-specific dependency is injected
   * directly.
   */
  private final class DashboardStatisticSubcomponentImpl implements DashboardStatisticSubcomponent {
    private DashboardStatisticSubcomponentImpl(DashboardStatisticActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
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
      dagger.internal.Preconditions.checkBuilderRequirement(activity, MerchantPerformanceActivity.class);
      return new MerchantPerformanceSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(MerchantPerformanceActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * MerchantPerformanceActivity has no view model of its own in the map. It receives only the
   * shared objects set below.
   */
  private final class MerchantPerformanceSubcomponentImpl implements MerchantPerformanceSubcomponent {
    private MerchantPerformanceSubcomponentImpl(MerchantPerformanceActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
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
      dagger.internal.Preconditions.checkBuilderRequirement(activity, StorePerformanceActivity.class);
      return new StorePerformanceSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(StorePerformanceActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * StorePerformanceActivity is dispatched from storePerformanceBuilderProvider. Its injector sets
   * the same four slots as its merchant counterpart.
   */
  private final class StorePerformanceSubcomponentImpl implements StorePerformanceSubcomponent {
    private StorePerformanceSubcomponentImpl(StorePerformanceActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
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
      dagger.internal.Preconditions.checkBuilderRequirement(activity, MerchantDetailActivity.class);
      return new MerchantDetailSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(MerchantDetailActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * MerchantDetailViewModel sits at the end of a chain of merchant source, merchant repository and
   * view model. The screen reaches it through the factory.
   */
  private final class MerchantDetailSubcomponentImpl implements MerchantDetailSubcomponent {
    private MerchantDetailSubcomponentImpl(MerchantDetailActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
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
      dagger.internal.Preconditions.checkBuilderRequirement(activity, StoreHomeActivity.class);
      return new StoreHomeSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(StoreHomeActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * StoreHomeViewModel is one of the three view models whose provider is assigned in
   * initializeSecondPart. The screen asks the factory for it after injection.
   */
  private final class StoreHomeSubcomponentImpl implements StoreHomeSubcomponent {
    private StoreHomeSubcomponentImpl(StoreHomeActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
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
      dagger.internal.Preconditions.checkBuilderRequirement(activity, MerchantListActivity.class);
      return new MerchantListSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(MerchantListActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * The merchant list view model reads MerchantListRepository, which in turn reads the cached
   * login remote source.
   */
  private final class MerchantListSubcomponentImpl implements MerchantListSubcomponent {
    private MerchantListSubcomponentImpl(MerchantListActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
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
      dagger.internal.Preconditions.checkBuilderRequirement(activity, StoreListActivity.class);
      return new StoreListSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(StoreListActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * Last of the insight activity injectors. The fragments it dispatches include
   * EmbedReportFragment and TopMerchantFragment, since both are keys in the same map.
   */
  private final class StoreListSubcomponentImpl implements StoreListSubcomponent {
    private StoreListSubcomponentImpl(StoreListActivity activityParam) {
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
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

  /**
   * Reached by the EmbedReportFragment key through insightBuilderProvider. Seeding and the build
   * check follow the same rules as the other builders.
   */
  private final class InsightScreenSubcomponentBuilder extends ScreenFragmentSubcomponent.Builder {
    private EmbedReportFragment activity;

    @Override
    public ScreenFragmentSubcomponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, EmbedReportFragment.class);
      return new InsightScreenSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(EmbedReportFragment instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  /**
   * Fragment injector with no fragmentInjector of its own. It fills the factory, navigator and
   * tracker slots only.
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

  /**
   * Reached by the TopMerchantFragment key through dashboardFragmentBuilderProvider, not through
   * homeTabBuilderProvider.
   */
  private final class DashboardFragmentSubcomponentBuilder extends DashboardFragmentSubcomponent.Builder {
    private TopMerchantFragment activity;

    @Override
    public DashboardFragmentSubcomponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, TopMerchantFragment.class);
      return new DashboardFragmentSubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(TopMerchantFragment instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      this.activity = instance;
    }
  }

  private final class DashboardFragmentSubcomponentImpl implements DashboardFragmentSubcomponent {
    private DashboardFragmentSubcomponentImpl(TopMerchantFragment activityParam) {
    }

    @Override
    public void inject(TopMerchantFragment arg0) {
      injectFragment(arg0);
    }

    /**
     * Fills the same three fragment slots as the embed report injector. It adds no DashboardModule
     * or adapter, unlike the other dashboard-named injector.
     */
    private TopMerchantFragment injectFragment(TopMerchantFragment instance) {
      FragmentInjectors.injectViewModelFactory(instance, viewModelFactory.get());
      FragmentInjector.injectNavigator(instance, viewHelper.get());
      FragmentInjector.injectTracker(instance, eventTracker.get());
      return instance;
    }
  }

  /**
   * Not cached. Two calls return two distinct objects, so injecting the same kind of screen twice
   * hands each instance a new UserPreferences.
   */
  private UserPreferences providePreferences() {
    return new UserPreferences(context.get());
  }

  /**
   * Assigns providers in dependency order. Each create() receives the current value of the fields
   * passed to it, so passing a field before its assignment would capture null and fail only on a
   * later get().
   */
  @SuppressWarnings("unchecked")
  private void initializeFirstPart(final AppModule appModuleParam,
      final LoginModule loginModuleParam, final Application applicationParam) {
    // These builder providers may come first because their get() and the injectors they lead to
    // read outer fields only when a screen is injected, after both parts have run.
    this.splashBuilderProvider = new javax.inject.Provider<SplashActivityInjector.Builder>() {
      @Override
      public SplashActivityInjector.Builder get() {
        return new SplashSubcomponentBuilder();
      }
    };
    this.mainBuilderProvider = new javax.inject.Provider<MainActivityInjector.Builder>() {
      @Override
      public MainActivityInjector.Builder get() {
        return new MainSubcomponentBuilder();
      }
    };
    this.homeTabBuilderProvider = new javax.inject.Provider<DashboardFragmentAndroidInjector.Builder>() {
      @Override
      public DashboardFragmentAndroidInjector.Builder get() {
        return new HomeTabSubcomponentBuilder();
      }
    };
    this.accountTabBuilderProvider = new javax.inject.Provider<AccountFragmentAndroidInjector.Builder>() {
      @Override
      public AccountFragmentAndroidInjector.Builder get() {
        return new AccountTabSubcomponentBuilder();
      }
    };
    this.storeDetailBuilderProvider = new javax.inject.Provider<StoreDetailActivityInjector.Builder>() {
      @Override
      public StoreDetailActivityInjector.Builder get() {
        return new StoreDetailSubcomponentBuilder();
      }
    };
    this.scannerSearchBuilderProvider = new javax.inject.Provider<ScannerSearchActivityInjector.Builder>() {
      @Override
      public ScannerSearchActivityInjector.Builder get() {
        return new ScannerSearchSubcomponentBuilder();
      }
    };
    this.scannerLinkageBuilderProvider = new javax.inject.Provider<ScannerLinkageActivityInjector.Builder>() {
      @Override
      public ScannerLinkageActivityInjector.Builder get() {
        return new ScannerLinkageSubcomponentBuilder();
      }
    };
    this.cameraBuilderProvider = new javax.inject.Provider<CameraScreenActivityInjector.Builder>() {
      @Override
      public CameraScreenActivityInjector.Builder get() {
        return new CameraSubcomponentBuilder();
      }
    };
    this.successBuilderProvider = new javax.inject.Provider<SuccessActivityInjector.Builder>() {
      @Override
      public SuccessActivityInjector.Builder get() {
        return new SuccessSubcomponentBuilder();
      }
    };
    this.photoListBuilderProvider = new javax.inject.Provider<PhotoListActivityInjector.Builder>() {
      @Override
      public PhotoListActivityInjector.Builder get() {
        return new PhotoListSubcomponentBuilder();
      }
    };
    this.scannerBuilderProvider = new javax.inject.Provider<ScannerActivityInjector.Builder>() {
      @Override
      public ScannerActivityInjector.Builder get() {
        return new ScannerSubcomponentBuilder();
      }
    };
    this.webviewBuilderProvider = new javax.inject.Provider<WebviewActivityInjector.Builder>() {
      @Override
      public WebviewActivityInjector.Builder get() {
        return new WebviewSubcomponentBuilder();
      }
    };
    this.loginBuilderProvider = new javax.inject.Provider<LoginSubcomponent.Builder>() {
      @Override
      public LoginSubcomponent.Builder get() {
        return new LoginSubcomponentBuilder();
      }
    };
    this.loginNewPasswordBuilderProvider = new javax.inject.Provider<LoginNewPasswordSubcomponent.Builder>() {
      @Override
      public LoginNewPasswordSubcomponent.Builder get() {
        return new LoginNewPasswordSubcomponentBuilder();
      }
    };
    this.forgotPasswordBuilderProvider = new javax.inject.Provider<ForgotPasswordSubcomponent.Builder>() {
      @Override
      public ForgotPasswordSubcomponent.Builder get() {
        return new ForgotPasswordSubcomponentBuilder();
      }
    };
    this.concedoLoginBuilderProvider = new javax.inject.Provider<ConcedoWebviewLoginSubcomponent.Builder>() {
      @Override
      public ConcedoWebviewLoginSubcomponent.Builder get() {
        return new ConcedoWebviewLoginSubcomponentBuilder();
      }
    };
    this.amHomeBuilderProvider = new javax.inject.Provider<HomeActivitySubcomponent.Builder>() {
      @Override
      public HomeActivitySubcomponent.Builder get() {
        return new AmHomeSubcomponentBuilder();
      }
    };
    this.dashboardBuilderProvider = new javax.inject.Provider<DashboardStatisticSubcomponent.Builder>() {
      @Override
      public DashboardStatisticSubcomponent.Builder get() {
        return new DashboardStatisticSubcomponentBuilder();
      }
    };
    this.merchantPerformanceBuilderProvider = new javax.inject.Provider<MerchantPerformanceSubcomponent.Builder>() {
      @Override
      public MerchantPerformanceSubcomponent.Builder get() {
        return new MerchantPerformanceSubcomponentBuilder();
      }
    };
    this.storePerformanceBuilderProvider = new javax.inject.Provider<StorePerformanceSubcomponent.Builder>() {
      @Override
      public StorePerformanceSubcomponent.Builder get() {
        return new StorePerformanceSubcomponentBuilder();
      }
    };
    this.merchantDetailBuilderProvider = new javax.inject.Provider<MerchantDetailSubcomponent.Builder>() {
      @Override
      public MerchantDetailSubcomponent.Builder get() {
        return new MerchantDetailSubcomponentBuilder();
      }
    };
    this.storeHomeBuilderProvider = new javax.inject.Provider<StoreHomeSubcomponent.Builder>() {
      @Override
      public StoreHomeSubcomponent.Builder get() {
        return new StoreHomeSubcomponentBuilder();
      }
    };
    this.merchantListBuilderProvider = new javax.inject.Provider<MerchantListSubcomponent.Builder>() {
      @Override
      public MerchantListSubcomponent.Builder get() {
        return new MerchantListSubcomponentBuilder();
      }
    };
    this.storeListBuilderProvider = new javax.inject.Provider<StoreListSubcomponent.Builder>() {
      @Override
      public StoreListSubcomponent.Builder get() {
        return new StoreListSubcomponentBuilder();
      }
    };
    this.insightBuilderProvider = new javax.inject.Provider<ScreenFragmentSubcomponent.Builder>() {
      @Override
      public ScreenFragmentSubcomponent.Builder get() {
        return new InsightScreenSubcomponentBuilder();
      }
    };
    this.dashboardFragmentBuilderProvider = new javax.inject.Provider<DashboardFragmentSubcomponent.Builder>() {
      @Override
      public DashboardFragmentSubcomponent.Builder get() {
        return new DashboardFragmentSubcomponentBuilder();
      }
    };
    // Navigator from AppModule, built on first get() and then kept.
    this.viewHelper = dagger.internal.DoubleCheck.provider(NavigatorFactory.create(appModuleParam));
    // This line also assigns application and context inside its arguments. The lines below that
    // read those two fields must stay after it.
    this.baseDelegate = dagger.internal.DoubleCheck.provider(BaseManagerFactory.create(this.context = dagger.internal.DoubleCheck.provider(ContextFactory.create(appModuleParam, this.application = dagger.internal.InstanceFactory.create(applicationParam)))));
    // Reads the application field set on the line above.
    this.analyticsClient = dagger.internal.DoubleCheck.provider(ApplicationCacheFactory.create(application));
    // This field is separate from providePreferences(). The user pools, sessionManager,
    // eventTracker, ConcedoAuthInterceptor, UserPrefSource and the splash local source take this field,
    // while screens and the application get a new object from providePreferences().
    this.preferences = UserPreferencesFactory.create(context);
    // Must follow the preferences line above and the analytics client line.
    this.eventTracker = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(appModuleParam, analyticsClient, preferences));
    // InstanceFactory returns this same AppExecutors on every get(), so it needs no DoubleCheck.
    this.schedulerProvider = dagger.internal.InstanceFactory.create(new AppExecutors());
    this.baseUrlProvider = ApiKeyFactory.create(appModuleParam);
    // CacheInterceptor and ConnectivityInterceptor are both built from AppModule and the Context,
    // and both are cached.
    this.analyticsTrackerProvider = dagger.internal.DoubleCheck.provider(CacheInterceptorFactory.create(appModuleParam, context));
    this.networkInterceptorProvider = dagger.internal.DoubleCheck.provider(StorageFactory.create(appModuleParam, context));
    // The three pools read the preferences field, so that assignment has to precede them.
    this.primaryUserPool = UserPoolFactory.create(appModuleParam, preferences, context);
    this.secondaryUserPool = CognitoUserPoolFactory.create(appModuleParam, preferences, context);
    this.tertiaryUserPool = AlternateCognitoUserPoolFactory.create(appModuleParam, preferences, context);
    // Must follow the three pool fields and preferences, or those arguments would be null.
    this.sessionManager = dagger.internal.DoubleCheck.provider(UserPoolProviderFactory.create(primaryUserPool, secondaryUserPool, tertiaryUserPool, preferences));
    this.appVersion = dagger.internal.DoubleCheck.provider(VersionCodeFactory.create(appModuleParam, context));
    // Depends on sessionManager and appVersion, both assigned above.
    this.authInterceptorProvider = AuthInterceptorFactory.create(sessionManager, appVersion);
    // One cached trust manager, handed later to both HTTP clients.
    this.trustManagerProvider = dagger.internal.DoubleCheck.provider(TrustManagerFactory2.create(appModuleParam));
    // okHttpClient carries AuthInterceptor, and the main, store, user, menu, store-service and
    // login APIs are built on it. authorizedHttpClientProvider, further down, takes the same
    // inputs except ConcedoAuthInterceptor in place of AuthInterceptor, and only AuthenticatedApi is
    // built on it.
    this.okHttpClient = dagger.internal.DoubleCheck.provider(SecondaryHttpClientFactory.create(appModuleParam, context, analyticsTrackerProvider, networkInterceptorProvider, authInterceptorProvider, trustManagerProvider));
    // The cached Gson goes to every call adapter factory and to each API factory that takes a
    // parser. loginApiProvider is the one API built without it.
    this.jsonParserProvider = dagger.internal.DoubleCheck.provider(GsonFactory.create(appModuleParam, context));
    // Two call adapter factories are used side by side, as AppModule's providers take them: the
    // store API, user API, store service and user service take LiveDataAdapterFactory, while the
    // main API and menu service take LiveCallAdapterFactory; AuthenticatedApi takes
    // LiveDataCallAdapterFactory instead.
    this.liveDataCallAdapterFactoryProvider = LiveDataAdapterFactory_Factory.create(context, jsonParserProvider);
    // Both adapter factory providers read context and the Gson assigned just above.
    this.liveCallAdapterFactoryProvider = LiveCallAdapterFactory_Factory.create(context, jsonParserProvider);
    // mainApiProvider feeds only the Indonesia data source further down.
    this.mainApiProvider = dagger.internal.DoubleCheck.provider(MainApiFactory.create(appModuleParam, baseUrlProvider, okHttpClient, jsonParserProvider, liveCallAdapterFactoryProvider));
    this.storeBaseUrlProvider = SecretKeyFactory.create(appModuleParam);
    // storeApiProvider and userApiProvider each feed only remoteDataSourceProvider.
    this.storeApiProvider = dagger.internal.DoubleCheck.provider(StoreApiFactory.create(appModuleParam, storeBaseUrlProvider, okHttpClient, jsonParserProvider, liveDataCallAdapterFactoryProvider));
    this.userBaseUrlProvider = SecondaryKeyFactory.create(appModuleParam);
    this.userApiProvider = dagger.internal.DoubleCheck.provider(UserRestApiFactory.create(appModuleParam, userBaseUrlProvider, okHttpClient, jsonParserProvider, liveDataCallAdapterFactoryProvider));
    // The remote data source combines the user and store APIs, and the local source reads
    // baseDelegate.
    this.remoteDataSourceProvider = dagger.internal.DoubleCheck.provider(RemoteDataSourceFactory.create(userApiProvider, storeApiProvider));
    // Reads baseDelegate, which the early lines of this method assigned.
    this.localDataSourceProvider = dagger.internal.DoubleCheck.provider(ItemListFactory.create(baseDelegate));
    this.menuBaseUrlProvider = ClientIdFactory.create(appModuleParam);
    // The menu, store and user services are each read only by the default data source.
    this.menuServiceProvider = dagger.internal.DoubleCheck.provider(MenuServiceFactory.create(appModuleParam, menuBaseUrlProvider, okHttpClient, jsonParserProvider, liveCallAdapterFactoryProvider));
    this.storeServiceBaseUrlProvider = MocaV1BaseUrlFactory.create(appModuleParam);
    this.storeServiceProvider = dagger.internal.DoubleCheck.provider(StoreServiceFactory.create(appModuleParam, storeServiceBaseUrlProvider, okHttpClient, jsonParserProvider, liveDataCallAdapterFactoryProvider));
    this.userServiceBaseUrlProvider = MocaV2BaseUrlFactory.create(appModuleParam);
    this.userServiceProvider = dagger.internal.DoubleCheck.provider(ServiceFactory.create(appModuleParam, userServiceBaseUrlProvider, okHttpClient, jsonParserProvider, liveDataCallAdapterFactoryProvider));
    // The default source combines the user service, store service and menu service; it must exist
    // before the default repository.
    this.menuDataSourceProvider = dagger.internal.DoubleCheck.provider(DefaultDataSourceFactory.create(userServiceProvider, storeServiceProvider, menuServiceProvider));
    // Must follow menuDataSourceProvider, localDataSourceProvider and schedulerProvider.
    this.defaultRepositoryProvider = dagger.internal.DoubleCheck.provider(DefaultRepositoryFactory.create(schedulerProvider, menuDataSourceProvider, localDataSourceProvider));
    // The Vietnam and Indonesia repositories take the same schedulerProvider and
    // localDataSourceProvider as the default repository. All three are then combined into
    // repositoryProvider.
    this.menuRepositoryProvider = VietnamRepositoryFactory.create(schedulerProvider, localDataSourceProvider, remoteDataSourceProvider);
    // Wraps only the main API.
    this.userDataSourceProvider = dagger.internal.DoubleCheck.provider(IndonesiaDataSourceFactory.create(mainApiProvider));
    this.userRepositoryProvider = IndonesiaRepositoryFactory.create(schedulerProvider, localDataSourceProvider, userDataSourceProvider);
    // Must follow all three repository fields. The Vietnam and Indonesia providers are not cached,
    // and they are reached only through this cached RepositoryProvider.
    this.repositoryProvider = dagger.internal.DoubleCheck.provider(RepositoryProviderFactory.create(defaultRepositoryProvider, menuRepositoryProvider, userRepositoryProvider));
    // Its String is read only by AuthenticatedApi.
    this.insightBaseUrlProvider = OvoBaseUrlFactory.create(appModuleParam);
    // ConcedoAuthInterceptor reads the preferences field, not sessionManager; the two HTTP clients
    // therefore authorize from different sources.
    this.tokenInterceptorProvider = ConcedoAuthInterceptorFactory.create(preferences);
    // Built from the same inputs as okHttpClient except for the interceptor slot, which gets
    // tokenInterceptorProvider.
    this.authorizedHttpClientProvider = dagger.internal.DoubleCheck.provider(HttpClientFactory.create(appModuleParam, context, analyticsTrackerProvider, networkInterceptorProvider, tokenInterceptorProvider, trustManagerProvider));
    // Not cached. It is shared by AuthenticatedApi and the login API.
    this.responseAdapterFactoryProvider = LiveDataCallAdapterFactory_Factory.create(context, jsonParserProvider);
    // AuthenticatedApi combines the insight base URL, the authorized client and
    // LiveDataCallAdapterFactory. The login remote source reads through it, and every insight
    // remote source and the splash remote source through that, which is why both must be
    // assigned before all of them.
    this.authenticatedApiProvider = dagger.internal.DoubleCheck.provider(LoginModule_ProvideAuthenticatedApiFactory.create(loginModuleParam, insightBaseUrlProvider, authorizedHttpClientProvider, jsonParserProvider, responseAdapterFactoryProvider));
    // The login API combines okHttpClient with AuthInterceptor, the String that the main API also
    // takes, and LiveDataCallAdapterFactory, and gets no Gson.
    this.loginApiProvider = dagger.internal.DoubleCheck.provider(LoginModule_ProvideLoginApiFactory.create(loginModuleParam, baseUrlProvider, okHttpClient, responseAdapterFactoryProvider));
    // Cached, so every insight remote source and the splash remote source below share one login
    // remote source.
    this.loginRemoteSourceProvider = dagger.internal.DoubleCheck.provider(LoginModule_ProvideLoginRemoteSourceFactory.create(loginModuleParam, loginApiProvider, authenticatedApiProvider));
    this.dashboardRemoteSourceProvider = DashboardRemoteSource_Factory.create(loginRemoteSourceProvider);
    // UserPrefSource reads the preferences field, not a UserPreferences from providePreferences().
    this.userPrefSourceProvider = UserPrefSource_Factory.create(preferences);
    this.dashboardRepositoryProvider = DashboardRepository_Factory.create(dashboardRemoteSourceProvider, userPrefSourceProvider);
    // DashboardViewModel is the only app-side view model that also takes an insight repository,
    // dashboardRepositoryProvider.
    this.dashboardViewModelProvider = DashboardViewModelFactory.create(repositoryProvider, dashboardRepositoryProvider);
    // AccountViewModel takes only the cached repository provider.
    this.accountViewModelProvider = AccountViewModelFactory.create(repositoryProvider);
    // The store detail, scanner search, scanner linkage, camera and photo list view models all
    // take the cached RepositoryProvider and AppPreferences.
    this.storeDetailModuleProvider = StoreDetailViewModel_Factory.create(repositoryProvider, baseDelegate);
    this.scannerSearchModuleProvider = ScannerSearchFactory.create(repositoryProvider, baseDelegate);
    this.scannerLinkageModuleProvider = ScannerLinkageFactory.create(repositoryProvider, baseDelegate);
    this.cameraModuleProvider = CameraViewModel_Factory.create(repositoryProvider, baseDelegate);
    this.photoListViewModelProvider = PhotoListViewModel_Factory.create(repositoryProvider, baseDelegate);
    // The splash repository pairs a local source over the preferences field with a remote source
    // over the login remote source.
    this.splashLocalDataSourceProvider = SplashLocalDataSourceFactory.create(preferences);
    this.splashRemoteDataSourceProvider = SplashRemoteDataSourceFactory.create(loginRemoteSourceProvider);
    this.splashRepositoryProvider = SplashRepositoryFactory.create(splashLocalDataSourceProvider, splashRemoteDataSourceProvider);
    this.splashModuleProvider = SplashViewModelFactory.create(splashRepositoryProvider);
    // Cached. LoginViewModel also takes a cached StringProvider built from AppModule and the
    // Context.
    this.loginRepositoryProvider = dagger.internal.DoubleCheck.provider(LoginModule_ProvideLoginRepositoryFactory.create(loginModuleParam, loginRemoteSourceProvider));
    this.stringProviderProvider = dagger.internal.DoubleCheck.provider(StringProviderFactory.create(appModuleParam, context));
    this.loginViewModelProvider = LoginViewModelFactory.create(loginRepositoryProvider, stringProviderProvider);
    // Home chain: EmbedReportRemoteSource from StoreHomeFactory, then EmbedReportRepository from
    // StorePerformanceFactory, then HomeViewModel. Only the login remote source beneath them is
    // cached.
    this.homeRemoteSourceProvider = StoreHomeFactory.create(loginRemoteSourceProvider);
    this.homeRepositoryProvider = StorePerformanceFactory.create(homeRemoteSourceProvider);
    this.homeViewModelProvider = HomeViewModelFactory.create(homeRepositoryProvider);
    // Filter chain: TopMerchantRemoteSource, then TopMerchantRepository from ViewModelFactory,
    // then FilterViewModel.
    this.topMerchantRemoteSourceProvider = TopMerchantRemoteSource_Factory.create(loginRemoteSourceProvider);
    this.topMerchantRepositoryProvider = ViewModelFactory.create(topMerchantRemoteSourceProvider);
    this.filterViewModelProvider = FilterViewModelFactory.create(topMerchantRepositoryProvider);
    // Merchant chain: remote source, then repository. The view model that ends it is assigned just
    // below.
    this.merchantRemoteSourceProvider = MerchantRemoteSource_Factory.create(loginRemoteSourceProvider);
    this.merchantRepositoryProvider = MerchantRepository_Factory.create(merchantRemoteSourceProvider);
    // The remaining insight view models are set up in initializeSecondPart and read
    // loginRemoteSourceProvider, assigned above.
    this.merchantDetailViewModelProvider = MerchantDetailViewModelFactory.create(merchantRepositoryProvider);
  }

  /**
   * Twelve of the fifteen view model fields that the map reads were assigned in
   * initializeFirstPart, and the last three are assigned at the top of this method.
   */
  @SuppressWarnings("unchecked")
  private void initializeSecondPart(AppModule appModuleParam, LoginModule loginModuleParam,
      Application applicationParam) {
    // Each insight remote source here reads through loginRemoteSourceProvider, which
    // initializeFirstPart has already assigned.
    this.storeRemoteSourceProvider = SessionFactory.create(loginRemoteSourceProvider);
    // Store chain: StoreRemoteSource from SessionFactory, then StoreRepository from
    // SessionViewModelFactory, then StoreHomeViewModel.
    this.storeRepositoryProvider = SessionViewModelFactory.create(storeRemoteSourceProvider);
    this.storeHomeViewModelProvider = StoreHomeViewModelFactory.create(storeRepositoryProvider);
    // Merchant list chain, following the same source, repository and view model order.
    this.merchantListRemoteSourceProvider = MerchantListRemoteSource_Factory.create(loginRemoteSourceProvider);
    this.merchantListRepositoryProvider = MerchantListRepository_Factory.create(merchantListRemoteSourceProvider);
    this.merchantListViewModelProvider = MerchantListViewModelFactory.create(merchantListRepositoryProvider);
    // Store list chain. It is the last of the three that must exist before the map is built.
    this.storeListRemoteSourceProvider = StoreListRemoteSource_Factory.create(loginRemoteSourceProvider);
    this.storeListRepositoryProvider = StoreListRepository_Factory.create(storeListRemoteSourceProvider);
    this.storeListViewModelProvider = StoreListViewModelFactory.create(storeListRepositoryProvider);
    // View model classes mapped to their providers for the shared view model factory.
    MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(15);
    // Fifteen puts match the size passed to the builder. A view model class left out would have no
    // provider in the map.
    mapBuilder.put(DashboardViewModel.class, dashboardViewModelProvider);
    mapBuilder.put(AccountViewModel.class, accountViewModelProvider);
    mapBuilder.put(StoreDetailViewModel.class, storeDetailModuleProvider);
    mapBuilder.put(ScannerSearchViewModel.class, scannerSearchModuleProvider);
    mapBuilder.put(ScannerLinkageViewModel.class, scannerLinkageModuleProvider);
    mapBuilder.put(CameraViewModel.class, cameraModuleProvider);
    mapBuilder.put(SplashViewModel.class, splashModuleProvider);
    mapBuilder.put(PhotoListViewModel.class, photoListViewModelProvider);
    mapBuilder.put(LoginViewModel.class, loginViewModelProvider);
    mapBuilder.put(HomeViewModel.class, homeViewModelProvider);
    mapBuilder.put(FilterViewModel.class, filterViewModelProvider);
    mapBuilder.put(MerchantDetailViewModel.class, merchantDetailViewModelProvider);
    mapBuilder.put(StoreHomeViewModel.class, storeHomeViewModelProvider);
    mapBuilder.put(MerchantListViewModel.class, merchantListViewModelProvider);
    // Worked path for StoreListViewModel: the factory finds storeListViewModelProvider under this
    // key. Its get() uses storeListRepositoryProvider, which uses storeListRemoteSourceProvider,
    // which reads the cached loginRemoteSourceProvider.
    mapBuilder.put(StoreListViewModel.class, storeListViewModelProvider);
    // build() yields a provider whose get() returns the map of providers, not view models.
    this.bindingMap = mapBuilder.build();
    this.baseViewModelFactory = MapViewModelFactoryFactory.create(bindingMap);
    // The raw cast stores the cached MapViewModelFactory provider as a ViewModelProvider.Factory
    // provider. The type is checked only where a value is used as a Factory.
    this.viewModelFactory = (Provider) dagger.internal.DoubleCheck.provider(baseViewModelFactory);
  }

  /**
   * The first get() on each cached provider here builds its object, and later calls reuse it. The
   * activity injector slot gets a new dispatcher and the config slot a new UserPreferences.
   */
  private KudoMexApplication injectApplication(KudoMexApplication instance) {
    KudoMexApplicationInjector.injectActivityInjector(instance, activityInjector());
    KudoMexApplicationInjector.injectNavigator(instance, viewHelper.get());
    KudoMexApplicationInjector.injectEnvironment(instance, baseDelegate.get());
    KudoMexApplicationInjector.injectTracker(instance, eventTracker.get());
    KudoMexApplicationInjector.injectConfig(instance, providePreferences());
    return instance;
  }

  @Override
  public void inject(KudoMexApplication application) {
    injectApplication(application);
  }

  /**
   * No method here sets appModule or loginModule, so build always makes a new AppModule and
   * LoginModule. Only the Application must come from the caller.
   */
  private static final class AppComponentBuilder implements KudoMexApplicationComponent.Builder {
    private AppModule appModule;

    private LoginModule loginModule;

    private Application applicationInstance;

    @Override
    public KudoMexApplicationComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      // Throws IllegalStateException naming Application when application(...) was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(applicationInstance, Application.class);
      return new DaggerAppComponent(appModule, loginModule, applicationInstance);
    }

    @Override
    public KudoMexApplicationComponent.Builder application(Application application) {
      setApplication(application);
      return this;
    }

    public AppComponentBuilder setApplication(Application application) {
      dagger.internal.Preconditions.checkNotNull(application);
      this.applicationInstance = application;
      return this;
    }
  }
}
