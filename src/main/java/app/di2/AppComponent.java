/*
 * Builds and holds the app's dependency-injection graph: a root component keeps one provider per
 * shared service, and nested components for retained activity state, activities, fragments, view
 * models, services and views reach back into it. Each shared object is built lazily by a switching
 * provider whose integer id picks the constructor, and wrapping every root provider in DoubleCheck
 * makes each one a single instance for the life of the AppComponent. Activities, fragments and
 * Android services are filled by inject methods that assign fields from those providers. View
 * models are created through a map keyed by fully qualified class name, which the activity
 * component hands to the default view-model factory together with a set of the same names.
 * Builders link the levels in a fixed chain: the retained component yields activity builders, and
 * the activity component yields fragment and view-model builders.
 */
package app.di2;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import app.api.service.ApiService;
import app.core.AuthTokenInterceptor;
import app.core.LocationHelper;
import app.core.PreferencesService;
import app.core.SharedConstants;
import app.di.ContextProvider;
import app.alert.handlers.AlertDialogFragment;
import jalviza.SosChocScreenFragment;

import fr.almefen.app.App;
import fr.almefen.app.MainActivity;
import fr.almefen.app.MainActivityViewModel;
import fr.almefen.app.moshi.DateAdapters;
import fr.almefen.app.services.AppServiceWrapper;
import fr.almefen.app.services.AppUpdateService;
import fr.almefen.app.services.BranchService;
import fr.almefen.app.services.AlmefenFirebaseMessagingService;
import fr.almefen.app.services.InAppPurchaseService;
import fr.almefen.app.services.LocationInBackgroundService;
import fr.almefen.app.services.ShockDetectionService;
import fr.almefen.app.services.data.AlertsService;
import fr.almefen.app.services.data.ChatsService;
import fr.almefen.app.services.data.GroupsService;
import fr.almefen.app.services.data.SosChocService;
import fr.almefen.app.services.data.TimerService;
import fr.almefen.app.services.data.UserService;
import fr.almefen.app.ui.alert.fragments.AlertDetailFragment;
import fr.almefen.app.ui.alert.fragments.CreateAlertFragment;
import fr.almefen.app.ui.alert.viewModels.AlertDetailViewModel;
import fr.almefen.app.ui.alert.viewModels.CreateAlertViewModel;
import fr.almefen.app.ui.conversations.fragments.ConversationsFragment;
import fr.almefen.app.ui.conversations.fragments.MessagesFragment;
import fr.almefen.app.ui.conversations.viewmodels.ConversationsViewModel;
import fr.almefen.app.ui.conversations.viewmodels.MessagesViewModel;
import fr.almefen.app.ui.home.fragments.BecomeReferentFragment;
import fr.almefen.app.ui.home.fragments.ChoosePerimeterDialog;
import fr.almefen.app.ui.home.fragments.HomeNewFragment;
import fr.almefen.app.ui.home.fragments.JoinGroupFragment;
import fr.almefen.app.ui.home.fragments.ProfileUserFragment;
import fr.almefen.app.ui.home.viewModels.BecomeReferentViewModel;
import fr.almefen.app.ui.home.viewModels.HomeViewModel;
import fr.almefen.app.ui.home.viewModels.JoinGroupViewModel;
import fr.almefen.app.ui.home.viewModels.ProfileUserViewModel;
import fr.almefen.app.ui.login.fragments.ReferalCodeFragment;
import fr.almefen.app.ui.login.fragments.RegisterReferentFragment;
import fr.almefen.app.ui.login.viewModels.LoginViewModel;
import fr.almefen.app.ui.login.viewModels.ReferalCodeViewModel;
import fr.almefen.app.ui.login.viewModels.RegisterAccessCodeViewModel;
import fr.almefen.app.ui.login.viewModels.RegisterViewModel;
import fr.almefen.app.ui.login.viewModels.UpdateBirthdateViewModel;
import fr.almefen.app.ui.main.MainFragment;
import fr.almefen.app.ui.mySpace.MySpaceWrapperFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupOptionsFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupWrapperFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.GroupAccessesBottomDialog;
import fr.almefen.app.ui.mySpace.groups.fragments.GroupDetailFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.GroupListFragment;
import fr.almefen.app.ui.mySpace.groups.viewModels.CreateGroupViewModel;
import fr.almefen.app.ui.mySpace.groups.viewModels.GroupDetailViewModel;
import fr.almefen.app.ui.mySpace.notifications.fragments.NotificationListFragment;
import fr.almefen.app.ui.mySpace.notifications.viewModels.NotificationListViewModel;
import fr.almefen.app.ui.mySpace.profile.fragments.ProfileFragment;
import fr.almefen.app.ui.mySpace.profile.viewModels.ProfileViewModel;
import fr.almefen.app.ui.safePlace.fragments.NewPlaceFragment;
import fr.almefen.app.ui.safePlace.viewModels.SafePlaceViewModel;
import fr.almefen.app.ui.sos.sosChoc.fragments.SosChocCancelFragment;
import fr.almefen.app.ui.sos.sosChoc.fragments.SosChocWrapperFragment;
import fr.almefen.app.ui.timer.fragments.TimerFragment;
import fr.almefen.app.ui.timer.viewModels.TimerViewModel;
import fr.almefen.app.ui.trip.fragments.WelteVikPdfFragment;
import fr.almefen.app.ui.trip.viewModels.WelteVikViewModel;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import okhttp3.logging.HttpLoggingInterceptor;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import javax.inject.Provider;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Root of the graph; every nested component and provider keeps a reference to this instance and
 * reads these provider fields when it needs a shared object.
 */
public final class AppComponent extends AppComponentBase {
  /**
   * Alias of this handed to the switching providers and nested builders so they can reach the
   * root's provider fields.
   */
  public final AppComponent self = this;
  /**
   * Source of the application Context; ContextProvider.provideContext reads it each time a
   * context-dependent service is constructed, and the activity component reads the Application
   * from it.
   */
  public final ApplicationContextModule appModule;
  public Provider<PreferencesService> preferencesProvider;
  /**
   * Holds the LocationHelper singleton (switch id 3), used by several fragments, HomeViewModel and
   * UserService.
   */
  public Provider<LocationHelper> sessionStoreProvider;
  public Provider<AuthTokenInterceptor> authInterceptorProvider;
  public Provider<OkHttpClient> okHttpClientProvider;
  public Provider<Moshi> moshiProvider;
  /**
   * Yields an AppServiceWrapper around the Retrofit proxy (switch id 5); almost every view model
   * and many fragments receive this same object.
   */
  public Provider<ApiService> networkApiProvider;
  /**
   * Holds the SharedConstants singleton (switch id 8), consumed only by UserService among the code
   * shown.
   */
  public Provider<SharedConstants> repositoryProvider;
  public Provider<UserService> userServiceProvider;
  public Provider<BranchService> branchServiceProvider;
  public Provider<InAppPurchaseService> inAppPurchaseServiceProvider;
  public Provider<ChatsService> chatsServiceProvider;
  public Provider<GroupsService> groupsServiceProvider;
  public Provider<AlertsService> alertsServiceProvider;
  public Provider<AppUpdateService> appUpdateServiceProvider;
  public Provider<SosChocService> sosChocServiceProvider;
  public Provider<TimerService> timerServiceProvider;

  /**
   * No provider is called here, only created, and each SwitchingProvider resolves its dependencies
   * through these fields at get() time, so the assignment order need not follow dependency order
   * (the API provider, id 5, is assigned after OkHttpClient, id 6). The first get() on, say,
   * userServiceProvider builds LocationHelper, AuthTokenInterceptor (which builds
   * PreferencesService), the API wrapper (which builds OkHttpClient and Moshi) and
   * SharedConstants; later get() calls return the cached UserService.
   */
  public AppComponent(ApplicationContextModule appModuleParam) {
    this.appModule = appModuleParam;
    // DoubleCheck caches the first value produced, so PreferencesService and every provider below
    // it is created at most once per AppComponent.
    this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    this.sessionStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 3));
    this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 4));
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 6));
    this.moshiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 7));
    this.networkApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 5));
    this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 8));
    this.userServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 2));
    this.branchServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
    this.inAppPurchaseServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 9));
    this.chatsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 11));
    this.groupsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 10));
    this.alertsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 12));
    this.appUpdateServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 13));
    this.sosChocServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 14));
    this.timerServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 15));
  }

  /**
   * Calls get() on the preferences provider, so the PreferencesService singleton exists once the
   * application is injected; requireNonNull throws a NullPointerException if app is null.
   */
  @Override
  public final void injectApp(App app) {
    PreferencesService preferencesService = preferencesProvider.get();
    Objects.requireNonNull(app);
  }

  /**
   * The lambda implements the builder's build method, so each build yields a new
   * ActivityRetainedCImpl with its own lifecycle provider while still sharing this root's
   * singletons.
   */
  @Override
  public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return () -> new ActivityRetainedCImpl(self);
  }

  /**
   * Each call returns a fresh builder; the ServiceInjector it builds needs nothing but the root,
   * so any Service can be injected by it.
   */
  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilderImpl(self);
  }

  /**
   * Each call returns a fresh builder that yields an empty view component.
   */
  @Override
  public final ViewComponentBuilder viewComponentBuilder() {
    return new ViewComponentBuilderImpl(self);
  }

  /**
   * One class covers all sixteen root bindings, with the id given at construction selecting the
   * case; the unchecked cast holds because each field in the constructor pairs a Provider type
   * with the matching id. On its own this class builds a new object on every get(); single
   * instances come from the DoubleCheck wrapping in the AppComponent constructor.
   */
  @SuppressWarnings("unchecked")
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent component;
    public final int id;

    /**
     * Dependencies are fetched through the component's memoized providers, so a case such as 10
     * (GroupsService) reuses the same UserService and ChatsService that any other consumer
     * receives.
     */
    @Override
    public final T get() {
      switch (id) {
        case 0: // app.core.PreferencesService
        return (T) new PreferencesService(ContextProvider.provideContext(component.appModule));

        // BranchService needs UserService, so the first request for BranchService also triggers
        // building the UserService graph if it does not yet exist.
        case 1: // fr.almefen.app.services.BranchService
        return (T) new BranchService(ContextProvider.provideContext(component.appModule), component.userServiceProvider.get());

        // UserService pulls four singletons plus the context: LocationHelper,
        // AuthTokenInterceptor, the API wrapper and SharedConstants.
        case 2: // fr.almefen.app.services.data.UserService
        return (T) new UserService(component.sessionStoreProvider.get(), component.authInterceptorProvider.get(), component.networkApiProvider.get(), component.repositoryProvider.get(), ContextProvider.provideContext(component.appModule));

        case 3: // app.core.LocationHelper
        return (T) new LocationHelper(ContextProvider.provideContext(component.appModule));

        // The interceptor reads PreferencesService, so building the HTTP client (case 6) builds
        // preferences first.
        case 4: // app.core.AuthTokenInterceptor
        return (T) new AuthTokenInterceptor(component.preferencesProvider.get());

        case 5: { // app.api.service.ApiService
          // Builds the Retrofit client and creates the API proxy; the base URL is read from the
          // app.server system property when it is set.
          OkHttpClient httpClient = component.okHttpClientProvider.get();
          // Moshi comes from its own memoized provider, so Retrofit's converter and any other
          // Moshi consumer share one configured instance.
          Moshi moshi = component.moshiProvider.get();
          // These Kotlin intrinsics throw with the given parameter name if either dependency is
          // null, before Retrofit is touched.
          Intrinsics.checkNotNullParameter(httpClient, "okHttpClient");
          Intrinsics.checkNotNullParameter(moshi, "moshi");
          // The system property is read only once, when the API wrapper is first built; since
          // DoubleCheck caches the result, changing app.server afterwards has no effect on this
          // component. Retrofit's baseUrl throws IllegalArgumentException if the string does not
          // parse as an HTTP URL.
          Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("app.server", "https://api.service.example"))
              .client(httpClient).addConverterFactory(MoshiConverterFactory.create(moshi)).build();
          // Retrofit's create returns a dynamic proxy implementing ApiService; its methods issue
          // requests through httpClient and decode bodies with the Moshi converter.
          ApiService appService = retrofit.create(ApiService.class);
          Intrinsics.checkNotNullExpressionValue(appService, "appService");
          // Consumers of networkApiProvider receive this wrapper, not the bare Retrofit proxy.
          return (T) new AppServiceWrapper(appService);
        }

        // OkHttp application interceptors run in the order added, so the auth interceptor sees
        // each request first and the logging interceptor logs the request as the auth interceptor
        // passed it on.
        case 6: { // okhttp3.OkHttpClient
          AuthTokenInterceptor authInterceptor = component.authInterceptorProvider.get();
          Intrinsics.checkNotNullParameter(authInterceptor, "authenticationTokenInterceptor");
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          clientBuilder.addInterceptor(authInterceptor);
          HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
          // BASIC logs only the request and response lines, without headers or bodies.
          HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
          // The level is a non-null enum constant, so this check always passes.
          Intrinsics.checkNotNullParameter(level, "<set-?>");
          interceptor.level(level);
          clientBuilder.addInterceptor(interceptor);
          return (T) clientBuilder.build();
        }

        case 7: { // com.squareup.moshi.Moshi
          // Collects the @ToJson / @FromJson methods of DateAdapters into an adapter factory
          Moshi.Builder moshiBuilder = new Moshi.Builder();
          // Moshi consults added factories in the order they were added, ahead of its built-in
          // adapters; the Kotlin reflection factory is registered before the DateAdapters methods.
          moshiBuilder.add(new KotlinJsonAdapterFactory());
          moshiBuilder.add(new DateAdapters());
          return (T) moshiBuilder.build();
        }

        // SharedConstants has no dependencies; it is still cached by DoubleCheck like the others.
        case 8: // app.core.SharedConstants
        return (T) new SharedConstants();

        // Needs the context and the PreferencesService singleton.
        case 9: // fr.almefen.app.services.InAppPurchaseService
        return (T) new InAppPurchaseService(ContextProvider.provideContext(component.appModule), component.preferencesProvider.get());

        // GroupsService depends on ChatsService (case 11), which only needs the API wrapper, so
        // building either one never loops back into the other.
        case 10: // fr.almefen.app.services.data.GroupsService
        return (T) new GroupsService(component.networkApiProvider.get(), component.userServiceProvider.get(), component.chatsServiceProvider.get(), ContextProvider.provideContext(component.appModule));

        case 11: // fr.almefen.app.services.data.ChatsService
        return (T) new ChatsService(component.networkApiProvider.get());

        case 12: // fr.almefen.app.services.data.AlertsService
        return (T) new AlertsService(component.networkApiProvider.get());

        // AppUpdateService takes no arguments; its provider still returns one shared instance.
        case 13: // fr.almefen.app.services.AppUpdateService
        return (T) new AppUpdateService();

        case 14: // fr.almefen.app.services.data.SosChocService
        return (T) new SosChocService(component.networkApiProvider.get());

        // TimerService needs the context and the API wrapper.
        case 15: // fr.almefen.app.services.data.TimerService
        return (T) new TimerService(ContextProvider.provideContext(component.appModule), component.networkApiProvider.get());

        // Only ids 0 to 15 are valid; any other id throws AssertionError carrying the bad id.
        default: throw new AssertionError(id);
      }
    }

    public SwitchingProvider(AppComponent componentParam, int idParam) {
      this.component = componentParam;
      this.id = idParam;
    }
  }

  /**
   * Service-level injector that assigns fields of Android services from the root singletons; it
   * holds no per-service state, so services share instances with activities, fragments and view
   * models.
   */
  public static final class ServiceInjector extends ServiceComponentBase {
    public final AppComponent component;

    /**
     * Gives the shock-detection service the SosChoc service, the API wrapper and preferences, and
     * fetches LocationHelper, which builds that singleton if nothing else has.
     */
    @Override
    public final void onShockServiceReady(ShockDetectionService service) {
      service.sosChocService = component.sosChocServiceProvider.get();
      service.appService = component.networkApiProvider.get();
      service.sharedPreferencesService = component.preferencesProvider.get();
      LocationHelper locationHelper = component.sessionStoreProvider.get();
    }

    /**
     * The messaging service receives six shared services, so the alerts, chats, groups and user
     * data it touches are the same instances the UI uses.
     */
    @Override
    public final void injectAlmefenFirebaseMessagingService(AlmefenFirebaseMessagingService service) {
      service.appService = component.networkApiProvider.get();
      service.alertsService = component.alertsServiceProvider.get();
      service.chatsService = component.chatsServiceProvider.get();
      service.groupsService = component.groupsServiceProvider.get();
      service.userService = component.userServiceProvider.get();
      service.sharedPreferencesService = component.preferencesProvider.get();
    }

    /**
     * Only appService is assigned on the service; the preferences get() builds that singleton if
     * needed.
     */
    @Override
    public final void injectLocationInBackgroundService(LocationInBackgroundService service) {
      service.appService = component.networkApiProvider.get();
      PreferencesService preferencesService = component.preferencesProvider.get();
    }

    /**
     * Only the root is stored, which is why one ServiceInjector can inject any of the service
     * types above.
     */
    public ServiceInjector(AppComponent componentParam) {
      this.component = componentParam;
    }
  }

  /**
   * Component for one retained activity scope; it owns the retained lifecycle and passes itself to
   * every activity builder it creates, so activities and view models built under it share that
   * lifecycle.
   */
  public static final class ActivityRetainedCImpl extends RetainedComponentBase {
    public final ActivityRetainedCImpl self = this;
    public final AppComponent component;
    public Provider lifecycleProvider;

    public ActivityRetainedCImpl(AppComponent componentParam) {
      this.component = componentParam;
      // Wrapping in DoubleCheck makes getActivityRetainedLifecycle return one instance for this
      // retained component, while each new ActivityRetainedCImpl gets its own.
      this.lifecycleProvider = DoubleCheck.provider(new LifecycleProvider<>());
    }

    /**
     * Each call returns a new builder bound to both the root and this retained component.
     */
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(component, self);
    }

    /**
     * lifecycleProvider is a raw Provider, so the cached value is cast back to the lifecycle type
     * here.
     */
    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (dagger.hilt.android.ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * Creates a new lifecycle object on every get(); single-instance behaviour comes only from the
     * DoubleCheck wrapper in the constructor above.
     */
    public static final class LifecycleProvider<T> implements Provider<T> {
      @Override
      @SuppressWarnings("unchecked")
      public final T get() {
        return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  /**
   * Per-view-model component holding twenty-one providers, one for each view model. They are not
   * wrapped in DoubleCheck, so every get() constructs a new view model, while the services passed
   * to it are always the root singletons.
   */
  public static final class ViewModelCImpl extends ViewModelComponentBase {
    public final AppComponent component;
    public ViewModelProvider alertDetailViewModelProvider;
    public ViewModelProvider becomeReferentViewModelProvider;
    public ViewModelProvider conversationsViewModelProvider;
    public ViewModelProvider createAlertViewModelProvider;
    public ViewModelProvider createGroupViewModelProvider;
    public ViewModelProvider groupDetailViewModelProvider;
    public ViewModelProvider homeViewModelProvider;
    public ViewModelProvider joinGroupViewModelProvider;
    public ViewModelProvider loginViewModelProvider;
    public ViewModelProvider mainActivityViewModelProvider;
    public ViewModelProvider messagesViewModelProvider;
    public ViewModelProvider notificationListViewModelProvider;
    public ViewModelProvider profileUserViewModelProvider;
    public ViewModelProvider profileViewModelProvider;
    public ViewModelProvider referalCodeViewModelProvider;
    public ViewModelProvider registerAccessCodeViewModelProvider;
    public ViewModelProvider registerViewModelProvider;
    public ViewModelProvider safePlaceViewModelProvider;
    public ViewModelProvider timerViewModelProvider;
    public ViewModelProvider welteVikViewModelProvider;
    public ViewModelProvider updateBirthdateViewModelProvider;

    /**
     * Each id must equal the case in ViewModelProvider.get that builds the class registered under
     * the same name in getHiltViewModelMap; for example homeViewModelProvider has id 6, case 6
     * builds HomeViewModel, and the map key is the HomeViewModel class name.
     */
    public ViewModelCImpl(AppComponent componentParam,
        ActivityRetainedCImpl activityRetainedCImplParam) {
      this.component = componentParam;
      this.alertDetailViewModelProvider = new ViewModelProvider<>(this, 0);
      this.becomeReferentViewModelProvider = new ViewModelProvider<>(this, 1);
      this.conversationsViewModelProvider = new ViewModelProvider<>(this, 2);
      this.createAlertViewModelProvider = new ViewModelProvider<>(this, 3);
      this.createGroupViewModelProvider = new ViewModelProvider<>(this, 4);
      this.groupDetailViewModelProvider = new ViewModelProvider<>(this, 5);
      this.homeViewModelProvider = new ViewModelProvider<>(this, 6);
      this.joinGroupViewModelProvider = new ViewModelProvider<>(this, 7);
      this.loginViewModelProvider = new ViewModelProvider<>(this, 8);
      this.mainActivityViewModelProvider = new ViewModelProvider<>(this, 9);
      this.messagesViewModelProvider = new ViewModelProvider<>(this, 10);
      this.notificationListViewModelProvider = new ViewModelProvider<>(this, 11);
      this.profileUserViewModelProvider = new ViewModelProvider<>(this, 12);
      this.profileViewModelProvider = new ViewModelProvider<>(this, 13);
      this.referalCodeViewModelProvider = new ViewModelProvider<>(this, 14);
      this.registerAccessCodeViewModelProvider = new ViewModelProvider<>(this, 15);
      this.registerViewModelProvider = new ViewModelProvider<>(this, 16);
      this.safePlaceViewModelProvider = new ViewModelProvider<>(this, 17);
      this.timerViewModelProvider = new ViewModelProvider<>(this, 18);
      this.welteVikViewModelProvider = new ViewModelProvider<>(this, 19);
      this.updateBirthdateViewModelProvider = new ViewModelProvider<>(this, 20);
    }

    /**
     * Builds a new map of twenty-one entries on each call, but the values are the provider fields,
     * so repeated calls hand out the same provider objects. Keys are fully qualified class names,
     * so moving or renaming a view-model class means updating its string here, the matching string
     * in getViewModelKeys and its id case together.
     */
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(21);
      mapBuilder.put("fr.almefen.app.ui.alert.viewModels.AlertDetailViewModel", alertDetailViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.home.viewModels.BecomeReferentViewModel", becomeReferentViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.conversations.viewmodels.ConversationsViewModel", conversationsViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.alert.viewModels.CreateAlertViewModel", createAlertViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.mySpace.groups.viewModels.CreateGroupViewModel", createGroupViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.mySpace.groups.viewModels.GroupDetailViewModel", groupDetailViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.home.viewModels.HomeViewModel", homeViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.home.viewModels.JoinGroupViewModel", joinGroupViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.login.viewModels.LoginViewModel", loginViewModelProvider);
      mapBuilder.put("fr.almefen.app.MainActivityViewModel", mainActivityViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.conversations.viewmodels.MessagesViewModel", messagesViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.mySpace.notifications.viewModels.NotificationListViewModel", notificationListViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.home.viewModels.ProfileUserViewModel", profileUserViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.mySpace.profile.viewModels.ProfileViewModel", profileViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.login.viewModels.ReferalCodeViewModel", referalCodeViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.login.viewModels.RegisterAccessCodeViewModel", registerAccessCodeViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.login.viewModels.RegisterViewModel", registerViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.safePlace.viewModels.SafePlaceViewModel", safePlaceViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.timer.viewModels.TimerViewModel", timerViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.trip.viewModels.WelteVikViewModel", welteVikViewModelProvider);
      mapBuilder.put("fr.almefen.app.ui.login.viewModels.UpdateBirthdateViewModel", updateBirthdateViewModelProvider);
      return mapBuilder.build();
    }

    /**
     * View-model counterpart of SwitchingProvider: the id selects which of the twenty-one
     * constructors runs, and dependencies are resolved through the root at get() time.
     */
    public static final class ViewModelProvider<T> implements Provider<T> {
      public final ViewModelCImpl viewModelCImpl;
      public final int id;

      @Override
      @SuppressWarnings("unchecked")
      public final T get() {
        // The root is reached through the owning view-model component, so every view model it
        // builds gets the root's singletons.
        AppComponent component = viewModelCImpl.component;
        switch (id) {
          case 0: // fr.almefen.app.ui.alert.viewModels.AlertDetailViewModel
          return (T) new AlertDetailViewModel(component.networkApiProvider.get(), component.userServiceProvider.get(), component.chatsServiceProvider.get(), component.alertsServiceProvider.get());

          case 1: // fr.almefen.app.ui.home.viewModels.BecomeReferentViewModel
          return (T) new BecomeReferentViewModel(component.networkApiProvider.get());

          case 2: // fr.almefen.app.ui.conversations.viewmodels.ConversationsViewModel
          return (T) new ConversationsViewModel(component.networkApiProvider.get(), component.chatsServiceProvider.get(), component.preferencesProvider.get());

          case 3: // fr.almefen.app.ui.alert.viewModels.CreateAlertViewModel
          return (T) new CreateAlertViewModel(component.networkApiProvider.get(), component.groupsServiceProvider.get(), component.alertsServiceProvider.get());

          case 4: // fr.almefen.app.ui.mySpace.groups.viewModels.CreateGroupViewModel
          return (T) new CreateGroupViewModel(component.networkApiProvider.get(), component.userServiceProvider.get(), component.groupsServiceProvider.get());

          case 5: // fr.almefen.app.ui.mySpace.groups.viewModels.GroupDetailViewModel
          return (T) new GroupDetailViewModel(component.networkApiProvider.get(), component.userServiceProvider.get(), component.groupsServiceProvider.get(), component.chatsServiceProvider.get());

          case 6: // fr.almefen.app.ui.home.viewModels.HomeViewModel
          // HomeViewModel needs six services, including LocationHelper through
          // sessionStoreProvider and the timer service.
          return (T) new HomeViewModel(component.networkApiProvider.get(), component.groupsServiceProvider.get(), component.userServiceProvider.get(), component.alertsServiceProvider.get(), component.sessionStoreProvider.get(), component.timerServiceProvider.get());

          case 7: // fr.almefen.app.ui.home.viewModels.JoinGroupViewModel
          return (T) new JoinGroupViewModel(component.networkApiProvider.get(), component.groupsServiceProvider.get());

          case 8: // fr.almefen.app.ui.login.viewModels.LoginViewModel
          // LoginViewModel takes nine services; on a cold start this single get() can build most
          // of the root graph, e.g. the interceptor builds preferences and the API wrapper builds
          // the HTTP client and Moshi.
          return (T) new LoginViewModel(component.authInterceptorProvider.get(), component.networkApiProvider.get(), component.preferencesProvider.get(), component.userServiceProvider.get(), component.chatsServiceProvider.get(), component.alertsServiceProvider.get(), component.timerServiceProvider.get(), component.groupsServiceProvider.get(), component.branchServiceProvider.get());

          case 9: // fr.almefen.app.MainActivityViewModel
          // Same dependencies as LoginViewModel except GroupsService.
          return (T) new MainActivityViewModel(component.authInterceptorProvider.get(), component.networkApiProvider.get(), component.preferencesProvider.get(), component.userServiceProvider.get(), component.chatsServiceProvider.get(), component.alertsServiceProvider.get(), component.timerServiceProvider.get(), component.branchServiceProvider.get());

          case 10: // fr.almefen.app.ui.conversations.viewmodels.MessagesViewModel
          return (T) new MessagesViewModel(component.networkApiProvider.get(), component.userServiceProvider.get(), component.chatsServiceProvider.get());

          case 11: // fr.almefen.app.ui.mySpace.notifications.viewModels.NotificationListViewModel
          return (T) new NotificationListViewModel(component.networkApiProvider.get(), component.preferencesProvider.get(), component.userServiceProvider.get());

          case 12: // fr.almefen.app.ui.home.viewModels.ProfileUserViewModel
          return (T) new ProfileUserViewModel(component.networkApiProvider.get(), component.chatsServiceProvider.get());

          case 13: // fr.almefen.app.ui.mySpace.profile.viewModels.ProfileViewModel
          return (T) new ProfileViewModel(component.networkApiProvider.get(), component.userServiceProvider.get());

          case 14: // fr.almefen.app.ui.login.viewModels.ReferalCodeViewModel
          return (T) new ReferalCodeViewModel(component.networkApiProvider.get());

          case 15: // fr.almefen.app.ui.login.viewModels.RegisterAccessCodeViewModel
          return (T) new RegisterAccessCodeViewModel(component.networkApiProvider.get(), component.userServiceProvider.get());

          case 16: // fr.almefen.app.ui.login.viewModels.RegisterViewModel
          return (T) new RegisterViewModel(component.authInterceptorProvider.get(), component.networkApiProvider.get());

          case 17: // fr.almefen.app.ui.safePlace.viewModels.SafePlaceViewModel
          return (T) new SafePlaceViewModel(component.networkApiProvider.get());

          case 18: // fr.almefen.app.ui.timer.viewModels.TimerViewModel
          return (T) new TimerViewModel(component.networkApiProvider.get(), component.timerServiceProvider.get());

          case 19: // fr.almefen.app.ui.trip.viewModels.WelteVikViewModel
          return (T) new WelteVikViewModel(component.networkApiProvider.get());

          case 20: // fr.almefen.app.ui.login.viewModels.UpdateBirthdateViewModel
          return (T) new UpdateBirthdateViewModel(component.networkApiProvider.get());

          // Valid ids run from 0 to 20; anything else throws AssertionError with the id.
          default: throw new AssertionError(id);
        }
      }

      public ViewModelProvider(ViewModelCImpl viewModelCImplParam, int idParam) {
        this.viewModelCImpl = viewModelCImplParam;
        this.id = idParam;
      }
    }
  }

  /**
   * Per-activity component: it injects MainActivity, supplies the view-model factory parts for the
   * activity and its fragments, and creates fragment builders that carry it along.
   */
  public static final class ActivityCImpl extends ActivityComponentBase {
    public final ActivityCImpl self = this;
    public final AppComponent component;
    public final ActivityRetainedCImpl retainedCImpl;

    /**
     * Each call builds the factory afresh from the Application, the key set and a new view-model
     * builder tied to the same retained component, so view models created for this activity share
     * its retained lifecycle.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule);
      // Throws NullPointerException with this message if the module yields no Application.
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      Set<String> viewModelKeys = getViewModelKeys();
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(component, retainedCImpl);
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelCBuilder);
    }

    /**
     * Returns the same twenty-one class names used as map keys in getHiltViewModelMap; a name
     * present in one list but not the other would leave the two out of step.
     */
    @Override
    public final Set<String> getViewModelKeys() {
      ArrayList<String> keys = new ArrayList<>(21);
      keys.add("fr.almefen.app.ui.alert.viewModels.AlertDetailViewModel");
      keys.add("fr.almefen.app.ui.home.viewModels.BecomeReferentViewModel");
      keys.add("fr.almefen.app.ui.conversations.viewmodels.ConversationsViewModel");
      keys.add("fr.almefen.app.ui.alert.viewModels.CreateAlertViewModel");
      keys.add("fr.almefen.app.ui.mySpace.groups.viewModels.CreateGroupViewModel");
      keys.add("fr.almefen.app.ui.mySpace.groups.viewModels.GroupDetailViewModel");
      keys.add("fr.almefen.app.ui.home.viewModels.HomeViewModel");
      keys.add("fr.almefen.app.ui.home.viewModels.JoinGroupViewModel");
      keys.add("fr.almefen.app.ui.login.viewModels.LoginViewModel");
      keys.add("fr.almefen.app.MainActivityViewModel");
      keys.add("fr.almefen.app.ui.conversations.viewmodels.MessagesViewModel");
      keys.add("fr.almefen.app.ui.mySpace.notifications.viewModels.NotificationListViewModel");
      keys.add("fr.almefen.app.ui.home.viewModels.ProfileUserViewModel");
      keys.add("fr.almefen.app.ui.mySpace.profile.viewModels.ProfileViewModel");
      keys.add("fr.almefen.app.ui.login.viewModels.ReferalCodeViewModel");
      keys.add("fr.almefen.app.ui.login.viewModels.RegisterAccessCodeViewModel");
      keys.add("fr.almefen.app.ui.login.viewModels.RegisterViewModel");
      keys.add("fr.almefen.app.ui.safePlace.viewModels.SafePlaceViewModel");
      keys.add("fr.almefen.app.ui.timer.viewModels.TimerViewModel");
      keys.add("fr.almefen.app.ui.trip.viewModels.WelteVikViewModel");
      keys.add("fr.almefen.app.ui.login.viewModels.UpdateBirthdateViewModel");
      // Picks the set form by size: zero keys give the empty set, one key a singleton, more an
      // unmodifiable HashSet copy; with the twenty-one names here the third branch always runs,
      // and any duplicate names would collapse into one entry.
      return keys.isEmpty() ? Collections.emptySet()
          : keys.size() == 1 ? Collections.singleton(keys.get(0))
          : Collections.unmodifiableSet(new HashSet<>(keys));
    }

    /**
     * Assigns the branch, preferences, API, groups and app-update services to the activity; the
     * gets run in this order, so the first activity injection is where these singletons and the
     * purchase, chats and alerts services are built if nothing earlier requested them.
     */
    @Override
    public final void injectMainActivity(MainActivity activity) {
      activity.branchService = component.branchServiceProvider.get();
      activity.sharedPreferencesService = component.preferencesProvider.get();
      activity.appService = component.networkApiProvider.get();
      InAppPurchaseService inAppPurchaseService = component.inAppPurchaseServiceProvider.get();
      activity.groupsService = component.groupsServiceProvider.get();
      ChatsService chatsService = component.chatsServiceProvider.get();
      AlertsService alertsService = component.alertsServiceProvider.get();
      activity.appUpdateService = component.appUpdateServiceProvider.get();
    }

    /**
     * The activity field declared by the base class is set by ActivityCBuilder.build after this
     * constructor returns.
     */
    public ActivityCImpl(AppComponent componentParam, ActivityRetainedCImpl retainedCImplParam) {
      this.component = componentParam;
      this.retainedCImpl = retainedCImplParam;
    }

    /**
     * Activities with no injected fields go through this no-op.
     */
    @Override
    public final void injectFieldlessActivity() {}

    /**
     * Each call returns a new builder sharing this activity's retained component.
     */
    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(component, retainedCImpl);
    }

    /**
     * Passing self lets each FragmentCImpl delegate its view-model factory back to this activity
     * component.
     */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(component, retainedCImpl, self);
    }
  }

  /**
   * Per-fragment component whose inject methods assign fragment fields from the root singletons,
   * so fragments share the same service instances as their activity and view models.
   */
  public static final class FragmentCImpl extends FragmentComponentBase {
    public final AppComponent component;
    public final ActivityCImpl activityCImpl;

    /**
     * Only the purchase service is assigned.
     */
    @Override
    public final void injectJoinGroupFragment(JoinGroupFragment fragment) {
      fragment.inAppPurchaseService = component.inAppPurchaseServiceProvider.get();
    }

    /**
     * The cancel fragment gets the SosChoc service and the API wrapper.
     */
    @Override
    public final void injectCancelFragment(SosChocCancelFragment fragment) {
      fragment.sosChocService = component.sosChocServiceProvider.get();
      fragment.appService = component.networkApiProvider.get();
    }

    @Override
    public final void injectReferalCodeFragment(ReferalCodeFragment fragment) {
      fragment.sharedPreferencesService = component.preferencesProvider.get();
      fragment.branchService = component.branchServiceProvider.get();
    }

    @Override
    public final void injectChoosePerimeterDialog(ChoosePerimeterDialog dialog) {
      dialog.userService = component.userServiceProvider.get();
    }

    /**
     * Three fields are assigned, all from root singletons shared with GroupDetailViewModel.
     */
    @Override
    public final void inject(GroupDetailFragment fragment) {
      fragment.branchService = component.branchServiceProvider.get();
      fragment.userService = component.userServiceProvider.get();
      fragment.groupsService = component.groupsServiceProvider.get();
    }

    /**
     * The fragment's locationHelper field is filled from sessionStoreProvider, which holds the
     * LocationHelper singleton.
     */
    @Override
    public final void inject(NewPlaceFragment fragment) {
      fragment.locationHelper = component.sessionStoreProvider.get();
    }

    @Override
    public final void injectWrapperFragment(SosChocWrapperFragment fragment) {
      fragment.alertsService = component.alertsServiceProvider.get();
      fragment.appService = component.networkApiProvider.get();
    }

    /**
     * The field mChatsService receives the shared ChatsService.
     */
    @Override
    public final void inject(ConversationsFragment fragment) {
      fragment.mChatsService = component.chatsServiceProvider.get();
    }

    @Override
    public final void injectNotificationListFragment(NotificationListFragment fragment) {
      fragment.userService = component.userServiceProvider.get();
      fragment.groupsService = component.groupsServiceProvider.get();
    }

    @Override
    public final void injectProfileUserFragment(ProfileUserFragment fragment) {
      fragment.branchService = component.branchServiceProvider.get();
    }

    @Override
    public final void inject(AlertDialogFragment fragment) {
      fragment.branchService = component.branchServiceProvider.get();
      fragment.alertsService = component.alertsServiceProvider.get();
    }

    /**
     * Builds the purchase-service singleton if needed, then throws NullPointerException if
     * fragment is null; no field of the fragment is assigned.
     */
    @Override
    public final void inject(CreateGroupWrapperFragment fragment) {
      InAppPurchaseService inAppPurchaseService = component.inAppPurchaseServiceProvider.get();
      Objects.requireNonNull(fragment);
    }

    /**
     * The field named viewModel receives the object from networkApiProvider, the same wrapper
     * other fragments receive as appService.
     */
    @Override
    public final void injectSosChocFragment(SosChocScreenFragment fragment) {
      fragment.viewModel = component.networkApiProvider.get();
      fragment.alertsService = component.alertsServiceProvider.get();
    }

    @Override
    public final void attach(AlertDetailFragment fragment) {
      fragment.branchService = component.branchServiceProvider.get();
      fragment.userService = component.userServiceProvider.get();
    }

    /**
     * Assigns eleven services; the field ps receives the PreferencesService singleton.
     */
    @Override
    public final void injectHomeNewFragment(HomeNewFragment fragment) {
      fragment.appService = component.networkApiProvider.get();
      fragment.branchService = component.branchServiceProvider.get();
      fragment.locationHelper = component.sessionStoreProvider.get();
      fragment.ps = component.preferencesProvider.get();
      fragment.groupsService = component.groupsServiceProvider.get();
      fragment.userService = component.userServiceProvider.get();
      fragment.alertsService = component.alertsServiceProvider.get();
      fragment.sosChocService = component.sosChocServiceProvider.get();
      fragment.timerService = component.timerServiceProvider.get();
      fragment.chatsService = component.chatsServiceProvider.get();
      fragment.inAppPurchaseService = component.inAppPurchaseServiceProvider.get();
    }

    @Override
    public final void injectBecomeReferentFragment(BecomeReferentFragment fragment) {
      fragment.branchService = component.branchServiceProvider.get();
    }

    @Override
    public final void inject(GroupListFragment fragment) {
      fragment.groupsService = component.groupsServiceProvider.get();
    }

    /**
     * Builds the preferences singleton if needed and throws NullPointerException on a null
     * fragment; nothing is assigned.
     */
    @Override
    public final void inject(WelteVikPdfFragment fragment) {
      PreferencesService preferencesService = component.preferencesProvider.get();
      Objects.requireNonNull(fragment);
    }

    /**
     * Only timerService is assigned; because requireNonNull sits between the gets, a null fragment
     * throws after UserService exists but before GroupsService is built.
     */
    @Override
    public final void injectTimerFragment(TimerFragment fragment) {
      UserService userService = component.userServiceProvider.get();
      Objects.requireNonNull(fragment);
      GroupsService groupsService = component.groupsServiceProvider.get();
      fragment.timerService = component.timerServiceProvider.get();
    }

    @Override
    public final void inject(CreateAlertFragment fragment) {
      fragment.locationHelper = component.sessionStoreProvider.get();
      fragment.alertsService = component.alertsServiceProvider.get();
    }

    @Override
    public final void injectProfileFragment(ProfileFragment fragment) {
      fragment.branchService = component.branchServiceProvider.get();
      fragment.userService = component.userServiceProvider.get();
    }

    /**
     * The dialog's groupService field (singular) receives the shared GroupsService.
     */
    @Override
    public final void inject(GroupAccessesBottomDialog dialog) {
      dialog.branchService = component.branchServiceProvider.get();
      dialog.groupService = component.groupsServiceProvider.get();
      dialog.inAppPurchaseService = component.inAppPurchaseServiceProvider.get();
    }

    @Override
    public final void inject(CreateGroupOptionsFragment fragment) {
      fragment.inAppPurchaseService = component.inAppPurchaseServiceProvider.get();
    }

    /**
     * mPreferencesService and chatsService come from the root, so the messages screen shares
     * preferences with the rest of the app.
     */
    @Override
    public final void inject(MessagesFragment fragment) {
      fragment.mPreferencesService = component.preferencesProvider.get();
      fragment.chatsService = component.chatsServiceProvider.get();
    }

    @Override
    public final void injectRegisterReferentFragment(RegisterReferentFragment fragment) {
      fragment.branchService = component.branchServiceProvider.get();
      fragment.userService = component.userServiceProvider.get();
    }

    @Override
    public final void injectMainFragment(MainFragment fragment) {
      fragment.inAppPurchaseService = component.inAppPurchaseServiceProvider.get();
      fragment.groupsService = component.groupsServiceProvider.get();
    }

    @Override
    public final void injectMySpaceWrapperFragment(MySpaceWrapperFragment fragment) {
      fragment.sharedPreferencesService = component.preferencesProvider.get();
    }

    /**
     * The fragment field declared by the base class is set by FragmentCBuilder.build after
     * construction.
     */
    public FragmentCImpl(AppComponent componentParam, ActivityCImpl activityCImplParam) {
      this.component = componentParam;
      this.activityCImpl = activityCImplParam;
    }

    // Injection points of fragments that have no injected fields
    @Override
    public final void injectFirstFieldlessFragment() {}

    /**
     * No-op override required by the base class.
     */
    @Override
    public final void dismiss() {}

    /**
     * Delegates to the host activity component, so a fragment's view-model factory is built from
     * the same Application, key set and retained component as the activity's.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * No-op override required by the base class.
     */
    @Override
    public final void startTutorial() {}

    @Override
    public final void injectFourthFieldlessFragment() {}

    @Override
    public final void injectFifthFieldlessFragment() {}

    @Override
    public final void injectSixthFieldlessFragment() {}

    @Override
    public final void injectSeventhFieldlessFragment() {}

    @Override
    public final void injectEighthFieldlessFragment() {}

    @Override
    public final void injectNinthFieldlessFragment() {}

    @Override
    public final void injectTenthFieldlessFragment() {}
  }

  /**
   * Builder for the service-level injector; it needs only the root component.
   */
  public static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    public final AppComponent component;

    public ServiceComponentBuilderImpl(AppComponent componentParam) {
      this.component = componentParam;
    }

    /**
     * The service argument is ignored and the builder returns itself, since ServiceInjector keeps
     * no reference to the service.
     */
    @Override
    public final ServiceComponentBuilder service(android.app.Service service) {
      return this;
    }

    /**
     * Each call yields a new ServiceInjector over the same root.
     */
    @Override
    public final ServiceInjector build() {
      return new ServiceInjector(component);
    }
  }

  /**
   * Builder for view-model components; each build creates a new ViewModelCImpl with fresh,
   * unmemoized providers.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public SavedStateHandle viewModelHolderValue;
    public final AppComponent component;
    public final ActivityRetainedCImpl retainedCImpl;

    public ViewModelCBuilder(AppComponent componentParam, ActivityRetainedCImpl retainedCImplParam) {
      this.component = componentParam;
      this.retainedCImpl = retainedCImplParam;
    }

    /**
     * Stores the handle and returns this so calls can be chained before build.
     */
    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.viewModelHolderValue = handle;
      return this;
    }

    @Override
    public final ViewModelCImpl build() {
      return new ViewModelCImpl(component, retainedCImpl);
    }
  }

  /**
   * Builder that ties a fragment instance to a new FragmentCImpl under a given activity component.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public Fragment fragment;
    public final AppComponent component;
    public final ActivityRetainedCImpl retainedCImpl;
    public final ActivityCImpl activityCImpl;

    public FragmentCBuilder(AppComponent componentParam, ActivityRetainedCImpl retainedCImplParam,
        ActivityCImpl activityCImplParam) {
      this.component = componentParam;
      this.retainedCImpl = retainedCImplParam;
      this.activityCImpl = activityCImplParam;
    }

    /**
     * Stores the fragment for build to copy; calling build without this leaves the component's
     * fragment field null.
     */
    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    /**
     * Each call builds a new fragment component and copies in the fragment set earlier.
     */
    @Override
    public final FragmentCImpl build() {
      FragmentCImpl fragmentCImpl = new FragmentCImpl(component, activityCImpl);
      fragmentCImpl.fragment = fragment;
      return fragmentCImpl;
    }
  }

  /**
   * Builder that ties an activity instance to a new ActivityCImpl under one retained component.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public Activity activity;
    public final AppComponent component;
    public final ActivityRetainedCImpl retainedCImpl;

    public ActivityCBuilder(AppComponent componentParam, ActivityRetainedCImpl retainedCImplParam) {
      this.component = componentParam;
      this.retainedCImpl = retainedCImplParam;
    }

    /**
     * Stores the activity for build; if build is called first, the new component's activity field
     * stays null.
     */
    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    /**
     * Each call builds a new activity component and copies in the activity set earlier.
     */
    @Override
    public final ActivityCImpl build() {
      ActivityCImpl activityCImpl = new ActivityCImpl(component, retainedCImpl);
      activityCImpl.activity = activity;
      return activityCImpl;
    }
  }

  /**
   * Builder for view components; it needs only the root reference.
   */
  public static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
    public final AppComponent component;

    public ViewComponentBuilderImpl(AppComponent componentParam) {
      this.component = componentParam;
    }

    // No view is injected, so the view component has nothing to hold.
    @Override
    public final ViewComponentBuilder view(android.view.View view) {
      return this;
    }

    /**
     * Each call returns a new anonymous ViewComponent with no members.
     */
    @Override
    public final dagger.hilt.android.components.ViewComponent build() {
      return new dagger.hilt.android.components.ViewComponent() {};
    }
  }
}
