package app.di2;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b0;

import bh.p_2;
import bh.t_2;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import app.api.service.ApiService;
import app.core.AuthTokenInterceptor;
import app.core.LocationHelper;
import app.core.PreferencesService;
import app.core.SharedConstants;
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

import qh.u_2;
import qh.v_2;

public final class AppComponent extends AppComponentBase {
  public final AppComponent self = this;
  public final gc.a_2 appModule;
  public xd.a_2<PreferencesService> preferencesProvider;
  public xd.a_2<LocationHelper> sessionStoreProvider;
  public xd.a_2<AuthTokenInterceptor> authInterceptorProvider;
  public xd.a_2<t_2> okHttpClientProvider;
  public xd.a_2<Moshi> moshiProvider;
  public xd.a_2<ApiService> networkApiProvider;
  public xd.a_2<SharedConstants> repositoryProvider;
  public xd.a_2<UserService> userServiceProvider;
  public xd.a_2<BranchService> branchServiceProvider;
  public xd.a_2<InAppPurchaseService> inAppPurchaseServiceProvider;
  public xd.a_2<ChatsService> chatsServiceProvider;
  public xd.a_2<GroupsService> groupsServiceProvider;
  public xd.a_2<AlertsService> alertsServiceProvider;
  public xd.a_2<AppUpdateService> appUpdateServiceProvider;
  public xd.a_2<SosChocService> sosChocServiceProvider;
  public xd.a_2<TimerService> timerServiceProvider;

  public AppComponent(gc.a_2 appModuleParam) {
    this.appModule = appModuleParam;
    // Each binding is wrapped by ic.a_2.a, so all of them share one provider per id. An id only
    // needs to differ from the others and match its switch case; the assignment order here does
    // not have to follow the id numbers.
    this.preferencesProvider = ic.a_2.a(new SwitchingProvider<>(self, 0));
    this.sessionStoreProvider = ic.a_2.a(new SwitchingProvider<>(self, 3));
    this.authInterceptorProvider = ic.a_2.a(new SwitchingProvider<>(self, 4));
    // The OkHttp client provider is assigned before networkApiProvider. Each provider is only read
    // when its get() runs, so the order of these field assignments does not change any result.
    this.okHttpClientProvider = ic.a_2.a(new SwitchingProvider<>(self, 6));
    this.moshiProvider = ic.a_2.a(new SwitchingProvider<>(self, 7));
    this.networkApiProvider = ic.a_2.a(new SwitchingProvider<>(self, 5));
    this.repositoryProvider = ic.a_2.a(new SwitchingProvider<>(self, 8));
    this.userServiceProvider = ic.a_2.a(new SwitchingProvider<>(self, 2));
    this.branchServiceProvider = ic.a_2.a(new SwitchingProvider<>(self, 1));
    this.inAppPurchaseServiceProvider = ic.a_2.a(new SwitchingProvider<>(self, 9));
    this.chatsServiceProvider = ic.a_2.a(new SwitchingProvider<>(self, 11));
    this.groupsServiceProvider = ic.a_2.a(new SwitchingProvider<>(self, 10));
    this.alertsServiceProvider = ic.a_2.a(new SwitchingProvider<>(self, 12));
    this.appUpdateServiceProvider = ic.a_2.a(new SwitchingProvider<>(self, 13));
    this.sosChocServiceProvider = ic.a_2.a(new SwitchingProvider<>(self, 14));
    this.timerServiceProvider = ic.a_2.a(new SwitchingProvider<>(self, 15));
  }

  @Override
  public final void injectApp(App app) {
    // The value fetched here is never stored on app. Fetching it only forces the shared
    // PreferencesService to be created when the application is injected.
    PreferencesService preferencesService = preferencesProvider.get();
    // App has nothing injected into it. This call only fails fast if it is called with null.
    Objects.requireNonNull(app);
  }

  @Override
  public final ec.d_2 b() {
    return new ServiceComponentBuilderImpl(self);
  }

  @Override
  public final ec.b_2 c() {
    return new ViewComponentBuilderImpl(self);
  }

  @SuppressWarnings("unchecked")
  public static final class SwitchingProvider<T> implements xd.a_2<T> {
    public final AppComponent component;
    public final int id;

    @Override
    public final T get() {
      switch (id) {
        case 0: // app.core.PreferencesService
        // The same argument, gc.b_2.a(appModule), is passed to many of the services below.
        return (T) new PreferencesService(gc.b_2.a(component.appModule));

        case 1: // fr.almefen.app.services.BranchService
        // BranchService depends on UserService, so building it resolves UserService and that
        // service's own dependencies first.
        return (T) new BranchService(gc.b_2.a(component.appModule), component.userServiceProvider.get());

        case 2: // fr.almefen.app.services.data.UserService
        // UserService pulls in the network API, which in turn builds the OkHttp client and Moshi.
        // The first request for any user-facing service therefore sets up the whole HTTP stack.
        return (T) new UserService(component.sessionStoreProvider.get(), component.authInterceptorProvider.get(), component.networkApiProvider.get(), component.repositoryProvider.get(), gc.b_2.a(component.appModule));

        case 3: // app.core.LocationHelper
        return (T) new LocationHelper(gc.b_2.a(component.appModule));

        case 4: // app.core.AuthTokenInterceptor
        // AuthTokenInterceptor reads from PreferencesService. Both the OkHttp client and several
        // view models receive this same shared interceptor.
        return (T) new AuthTokenInterceptor(component.preferencesProvider.get());

        case 5: { // app.api.service.ApiService
          // Builds the Retrofit client by hand and creates the API proxy, validating the interface first
          t_2 httpClient = component.okHttpClientProvider.get();
          Moshi moshi = component.moshiProvider.get();
          y.c_2.j(httpClient, "okHttpClient");
          y.c_2.j(moshi, "moshi");
          qh.q platform = qh.q.c;
          ArrayList converterFactories = new ArrayList<>();
          ArrayList callAdapterFactories = new ArrayList<>();
          p_2.a_2 urlBuilder = new p_2.a_2();
          urlBuilder.d(null, "https://api.service.example");
          p_2 baseUrl = urlBuilder.a();
          List<String> pathSegments = baseUrl.f;
          // Retrofit resolves relative endpoint paths against the base URL, so the last path
          // segment must be empty, meaning the URL ends in "/". A base URL with no path still has
          // one empty segment, so it passes this check.
          if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
          }
          converterFactories.add(new rh.a_2(moshi));
          Executor callbackExecutor = platform.a();
          ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
          qh.h_2 defaultCallAdapterFactory = new qh.h_2(callbackExecutor);
          // On the richer platform the built-in adapter factory goes ahead of the executor-backed
          // default. Call adapter factories are consulted in list order, so the first one that
          // accepts a return type wins.
          adapterFactories.addAll(platform.a ? Arrays.asList(new qh.c_2.a_2[]{qh.e.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
          // Capacity is the Moshi factory plus one built-in converter, plus one more on the richer
          // platform. With the single Moshi factory that gives 2, or 3 when platform.a is set.
          int converterCount = converterFactories.size() + 1 + (platform.a ? 1 : 0);
          ArrayList converters = new ArrayList<>(converterCount);
          // The built-in converter is kept first so it is consulted before the Moshi converter.
          // Converters are tried in order and the first match handles the type.
          converters.add(new qh.a_2());
          converters.addAll(converterFactories);
          // The platform-specific converter is added last, so it only handles types no earlier
          // converter accepted.
          converters.addAll(platform.a ? Collections.singletonList(qh.m_2.a) : Collections.emptyList());
          List unmodifiableConverters = Collections.unmodifiableList(converters);
          List unmodifiableAdapterFactories = Collections.unmodifiableList(adapterFactories);
          v_2 retrofit = new v_2(httpClient, baseUrl, unmodifiableConverters, unmodifiableAdapterFactories);
          // A dynamic proxy can only implement interfaces, so a class here would fail at proxy
          // creation. It is rejected up front with a clearer message.
          if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
          }
          // This is a breadth-first walk over ApiService and every interface it extends. A type
          // parameter anywhere in that hierarchy is rejected, naming ApiService when the offender
          // is a super-interface.
          ArrayDeque deque = new ArrayDeque<>(1);
          deque.add(ApiService.class);
          while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
              StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
              builder.append(candidate.getName());
              if (candidate != ApiService.class) {
                builder.append(" which is an interface of ");
                builder.append(ApiService.class.getName());
              }
              String message = builder.toString();
              throw new IllegalArgumentException(message);
            }
            Collections.addAll(deque, candidate.getInterfaces());
          }
          // When the eager flag on the Retrofit instance is set, every non-default, non-static
          // method is resolved now. Bad declarations then fail at construction instead of on the
          // first call.
          if (retrofit.f) {
            qh.q currentPlatform = qh.q.c;
            for (Method method : ApiService.class.getDeclaredMethods()) {
              if (!currentPlatform.c(method) && !Modifier.isStatic(method.getModifiers())) {
                retrofit.b(method);
              }
            }
          }
          // Every call on the returned ApiService goes through the invocation handler, which
          // routes it to the Retrofit instance built above.
          ApiService appService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
              new Class[]{ApiService.class}, new u_2(retrofit));
          y.c_2.i(appService, "appService");
          // The provider hands out the wrapper, not the raw proxy. Everything injected through
          // networkApiProvider therefore receives the AppServiceWrapper.
          return (T) new AppServiceWrapper(appService);
        }

        case 6: { // bh.t_2
          AuthTokenInterceptor authInterceptor = component.authInterceptorProvider.get();
          y.c_2.j(authInterceptor, "authenticationTokenInterceptor");
          t_2.a_2 clientBuilder = new t_2.a_2();
          // The auth interceptor is added before the logging interceptor. Interceptors run in list
          // order, so the log sees the request after the token step has touched it.
          clientBuilder.c.add(authInterceptor);
          HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
          // BASIC logs only request and response lines, so headers such as the auth token and
          // bodies stay out of the log.
          HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
          y.c_2.j(level, "<set-?>");
          interceptor.c = level;
          clientBuilder.c.add(interceptor);
          return (T) new t_2(clientBuilder);
        }

        case 7: { // com.squareup.moshi.Moshi
          // Collects the @ToJson / @FromJson methods of DateAdapters into an adapter factory
          Moshi.Builder moshiBuilder = new Moshi.Builder();
          moshiBuilder.a(new wb.b_2());
          DateAdapters adapters = new DateAdapters();
          ArrayList<com.squareup.moshi.a_2.b_2> toJsonMethods = new ArrayList<>();
          ArrayList<com.squareup.moshi.a_2.b_2> fromJsonMethods = new ArrayList<>();
          // The walk climbs superclasses up to Object, so adapter methods inherited by
          // DateAdapters are collected too. Methods declared on Object itself are skipped.
          for (Class current = DateAdapters.class; current != Object.class; current = current.getSuperclass()) {
            for (Method method : current.getDeclaredMethods()) {
              if (method.isAnnotationPresent(ub.k_2.class)) {
                // Adapter methods may have any access modifier, so reflection access is forced
                // before they are invoked.
                method.setAccessible(true);
                Type genericReturnType = method.getGenericReturnType();
                Type[] genericParameterTypes = method.getGenericParameterTypes();
                Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                com.squareup.moshi.a_2.b_2 adapterMethod;
                // This is the streaming @ToJson form: a writer first, a value second, a void
                // return, and any further parameters must be delegate adapters. The value's
                // qualifiers come from the second parameter.
                if (genericParameterTypes.length >= 2 && genericParameterTypes[0] == ub.j_2.class
                    && genericReturnType == void.class
                    && com.squareup.moshi.a_2.c(2, genericParameterTypes)) {
                  Set qualifiers = vb.b_2.g(parameterAnnotations[1]);
                  Type valueType = genericParameterTypes[1];
                  int parameterCount = genericParameterTypes.length;
                  adapterMethod = new com.squareup.moshi.b_2(valueType, qualifiers, adapters, method, parameterCount);
                } else {
                  // The only other accepted @ToJson form takes exactly one parameter and returns a
                  // non-void value. Anything else fails at Moshi build time.
                  if (genericParameterTypes.length != 1 || genericReturnType == void.class) {
                    String message = "Unexpected signature for " + method
                        + ".\n@ToJson method signatures may have one of the following structures:\n    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R toJson(T value) throws <any>;\n";
                    throw new IllegalArgumentException(message);
                  }
                  Set<Annotation> noAnnotations = vb.b_2.a_5;
                  Set returnQualifiers = vb.b_2.g(method.getAnnotations());
                  Set parameterQualifiers = vb.b_2.g(parameterAnnotations[0]);
                  // A nullable annotation on the single parameter lets null values reach this
                  // method instead of being short-circuited.
                  boolean nullable = vb.b_2.e(parameterAnnotations[0]);
                  Type valueType = genericParameterTypes[0];
                  int parameterCount = genericParameterTypes.length;
                  adapterMethod = new com.squareup.moshi.c_2(valueType, parameterQualifiers, adapters, method, parameterCount, nullable,
                      genericParameterTypes, genericReturnType, parameterQualifiers, returnQualifiers);
                }
                // Two @ToJson methods for the same type and qualifier set are ambiguous, so the
                // second one is rejected. Both signatures are named in the error.
                com.squareup.moshi.a_2.b_2 conflicting = com.squareup.moshi.a_2.b(toJsonMethods, adapterMethod.a, adapterMethod.b);
                if (conflicting != null) {
                  String message = a.rgpd.rgpd.activity.b_2.e("Conflicting @ToJson methods:\n    ")
                      .append(conflicting.d).append("\n    ").append(adapterMethod.d).toString();
                  throw new IllegalArgumentException(message);
                }
                toJsonMethods.add(adapterMethod);
              }
              if (method.isAnnotationPresent(ub.e.class)) {
                method.setAccessible(true);
                Type genericReturnType = method.getGenericReturnType();
                Set<Annotation> noAnnotations = vb.b_2.a_5;
                Set returnQualifiers = vb.b_2.g(method.getAnnotations());
                Type[] genericParameterTypes = method.getGenericParameterTypes();
                Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                com.squareup.moshi.a_2.b_2 adapterMethod;
                // This is the streaming @FromJson form: a JsonReader first, a non-void return, and
                // any further parameters must be delegate adapters. The produced type is the
                // return type.
                if (genericParameterTypes.length >= 1
                    && genericParameterTypes[0] == JsonReader.class
                    && genericReturnType != void.class
                    && com.squareup.moshi.a_2.c(1, genericParameterTypes)) {
                  int parameterCount = genericParameterTypes.length;
                  adapterMethod = new com.squareup.moshi.d_2(genericReturnType, returnQualifiers, adapters, method,
                      parameterCount);
                } else {
                  // The only other accepted @FromJson form takes exactly one value parameter and
                  // returns the converted value.
                  if (genericParameterTypes.length != 1 || genericReturnType == void.class) {
                    String message = "Unexpected signature for " + method
                        + ".\n@FromJson method signatures may have one of the following structures:\n    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R fromJson(T value) throws <any>;\n";
                    throw new IllegalArgumentException(message);
                  }
                  Set parameterQualifiers = vb.b_2.g(parameterAnnotations[0]);
                  boolean nullable = vb.b_2.e(parameterAnnotations[0]);
                  int parameterCount = genericParameterTypes.length;
                  adapterMethod = new com.squareup.moshi.e(genericReturnType, returnQualifiers, adapters, method, parameterCount,
                      nullable, genericParameterTypes, genericReturnType, parameterQualifiers, returnQualifiers);
                }
                // This is the same ambiguity check as for @ToJson, applied to the return type and
                // its qualifiers.
                com.squareup.moshi.a_2.b_2 conflicting = com.squareup.moshi.a_2.b(fromJsonMethods, adapterMethod.a, adapterMethod.b);
                if (conflicting != null) {
                  String message = a.rgpd.rgpd.activity.b_2.e("Conflicting @FromJson methods:\n    ")
                      .append(conflicting.d).append("\n    ").append(adapterMethod.d).toString();
                  throw new IllegalArgumentException(message);
                }
                fromJsonMethods.add(adapterMethod);
              }
            }
          }
          // An adapter object with no annotated methods is treated as a configuration mistake
          // rather than silently ignored.
          if (toJsonMethods.isEmpty() && fromJsonMethods.isEmpty()) {
            String message = a.rgpd.rgpd.activity.b_2.e("Expected at least one @ToJson or @FromJson method on ")
                .append(DateAdapters.class.getName()).toString();
            throw new IllegalArgumentException(message);
          }
          // The method-based factory is added after the factory added first. Moshi consults its
          // factories in insertion order.
          moshiBuilder.a(new com.squareup.moshi.a_2(toJsonMethods, fromJsonMethods));
          return (T) new Moshi(moshiBuilder);
        }

        case 8: // app.core.SharedConstants
        return (T) new SharedConstants();

        case 9: // fr.almefen.app.services.InAppPurchaseService
        return (T) new InAppPurchaseService(gc.b_2.a(component.appModule), component.preferencesProvider.get());

        case 10: // fr.almefen.app.services.data.GroupsService
        // GroupsService takes ChatsService, so creating it also creates the chat service.
        return (T) new GroupsService(component.networkApiProvider.get(), component.userServiceProvider.get(), component.chatsServiceProvider.get(), gc.b_2.a(component.appModule));

        case 11: // fr.almefen.app.services.data.ChatsService
        return (T) new ChatsService(component.networkApiProvider.get());

        case 12: // fr.almefen.app.services.data.AlertsService
        return (T) new AlertsService(component.networkApiProvider.get());

        case 13: // fr.almefen.app.services.AppUpdateService
        return (T) new AppUpdateService();

        case 14: // fr.almefen.app.services.data.SosChocService
        return (T) new SosChocService(component.networkApiProvider.get());

        case 15: // fr.almefen.app.services.data.TimerService
        return (T) new TimerService(gc.b_2.a(component.appModule), component.networkApiProvider.get());

        // An id outside 0–15 means a provider was created with an id that has no case here. Every
        // id used in the constructor must have a matching branch.
        default: throw new AssertionError(id);
      }
    }

    public SwitchingProvider(AppComponent componentParam, int idParam) {
      this.component = componentParam;
      this.id = idParam;
    }
  }

  public static final class ServiceInjector extends ServiceComponentBase {
    public final AppComponent component;

    @Override
    public final void injectShockDetectionService(ShockDetectionService service) {
      service.sosChocService = component.sosChocServiceProvider.get();
      service.appService = component.networkApiProvider.get();
      service.preferencesService = component.preferencesProvider.get();
      // LocationHelper is fetched but not assigned to the service. The only effect is that the
      // shared instance gets created.
      LocationHelper locationHelper = component.sessionStoreProvider.get();
    }

    @Override
    public final void injectAlmefenFirebaseMessagingService(AlmefenFirebaseMessagingService service) {
      service.appService = component.networkApiProvider.get();
      service.alertsService = component.alertsServiceProvider.get();
      service.chatsService = component.chatsServiceProvider.get();
      service.groupsService = component.groupsServiceProvider.get();
      service.userService = component.userServiceProvider.get();
      service.preferencesService = component.preferencesProvider.get();
    }

    @Override
    public final void injectLocationInBackgroundService(LocationInBackgroundService service) {
      service.appService = component.networkApiProvider.get();
      // The preferences are fetched but not assigned here. Only appService ends up set on this
      // service.
      PreferencesService preferencesService = component.preferencesProvider.get();
    }

    public ServiceInjector(AppComponent componentParam) {
      this.component = componentParam;
    }
  }

  /**
   * This is the component that lives across configuration changes of an activity. It creates
   * activity components and holds one lifecycle object per instance.
   */
  public static final class ActivityRetainedCImpl extends RetainedComponentBase {
    public final ActivityRetainedCImpl self = this;
    public final AppComponent component;
    public xd.a_2 lifecycleProvider;

    public ActivityRetainedCImpl(AppComponent componentParam) {
      this.component = componentParam;
      // The lifecycle object is wrapped by ic.a_2.a, so b() returns the same lifecycle object
      // every time for this retained component.
      this.lifecycleProvider = ic.a_2.a(new LifecycleProvider<>());
    }

    @Override
    public final ec.a_2 a() {
      return new ActivityCBuilder(component, self);
    }

    @Override
    public final cc.a_2 b() {
      return (cc.a_2) lifecycleProvider.get();
    }

    public static final class LifecycleProvider<T> implements xd.a_2<T> {
      @Override
      @SuppressWarnings("unchecked")
      public final T get() {
        return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
      }
    }
  }

  /**
   * This component builds view models. Each provider builds a new view model on every get(), but
   * the service arguments come from the shared application providers.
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

    @Override
    public final Map<String, xd.a_2<ViewModel>> a() {
      // The map builder is sized for the 21 view-model bindings that follow.
      e8.i_2 mapBuilder = new e8.i_2(21);
      // Keys are fully qualified class names. They must match the key set returned by
      // ActivityCImpl.c(), or a view model would be listed without a provider or the reverse.
      mapBuilder.a("fr.almefen.app.ui.alert.viewModels.AlertDetailViewModel", alertDetailViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.home.viewModels.BecomeReferentViewModel", becomeReferentViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.conversations.viewmodels.ConversationsViewModel", conversationsViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.alert.viewModels.CreateAlertViewModel", createAlertViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.mySpace.groups.viewModels.CreateGroupViewModel", createGroupViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.mySpace.groups.viewModels.GroupDetailViewModel", groupDetailViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.home.viewModels.HomeViewModel", homeViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.home.viewModels.JoinGroupViewModel", joinGroupViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.login.viewModels.LoginViewModel", loginViewModelProvider);
      mapBuilder.a("fr.almefen.app.MainActivityViewModel", mainActivityViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.conversations.viewmodels.MessagesViewModel", messagesViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.mySpace.notifications.viewModels.NotificationListViewModel", notificationListViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.home.viewModels.ProfileUserViewModel", profileUserViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.mySpace.profile.viewModels.ProfileViewModel", profileViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.login.viewModels.ReferalCodeViewModel", referalCodeViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.login.viewModels.RegisterAccessCodeViewModel", registerAccessCodeViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.login.viewModels.RegisterViewModel", registerViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.safePlace.viewModels.SafePlaceViewModel", safePlaceViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.timer.viewModels.TimerViewModel", timerViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.trip.viewModels.WelteVikViewModel", welteVikViewModelProvider);
      mapBuilder.a("fr.almefen.app.ui.login.viewModels.UpdateBirthdateViewModel", updateBirthdateViewModelProvider);
      // An empty builder yields the shared empty map. Otherwise the result is read-only, so
      // callers cannot register extra view models at runtime.
      return ((Map) mapBuilder.a).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) mapBuilder.a);
    }

    /**
     * Unlike SwitchingProvider, these view-model providers are not wrapped by ic.a_2.a, so each
     * get() builds a new view model.
     */
    public static final class ViewModelProvider<T> implements xd.a_2<T> {
      public final ViewModelCImpl viewModelCImpl;
      public final int id;

      @Override
      @SuppressWarnings("unchecked")
      public final T get() {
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
          return (T) new HomeViewModel(component.networkApiProvider.get(), component.groupsServiceProvider.get(), component.userServiceProvider.get(), component.alertsServiceProvider.get(), component.sessionStoreProvider.get(), component.timerServiceProvider.get());

          case 7: // fr.almefen.app.ui.home.viewModels.JoinGroupViewModel
          return (T) new JoinGroupViewModel(component.networkApiProvider.get(), component.groupsServiceProvider.get());

          case 8: // fr.almefen.app.ui.login.viewModels.LoginViewModel
          // LoginViewModel and MainActivityViewModel take almost the same services. LoginViewModel
          // additionally receives GroupsService.
          return (T) new LoginViewModel(component.authInterceptorProvider.get(), component.networkApiProvider.get(), component.preferencesProvider.get(), component.userServiceProvider.get(), component.chatsServiceProvider.get(), component.alertsServiceProvider.get(), component.timerServiceProvider.get(), component.groupsServiceProvider.get(), component.branchServiceProvider.get());

          case 9: // fr.almefen.app.MainActivityViewModel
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

          // An id outside 0–20 has no case here, so it fails fast instead of returning null.
          default: throw new AssertionError(id);
        }
      }

      public ViewModelProvider(ViewModelCImpl viewModelCImplParam, int idParam) {
        this.viewModelCImpl = viewModelCImplParam;
        this.id = idParam;
      }
    }
  }

  public static final class ActivityCImpl extends ActivityComponentBase {
    public final ActivityCImpl self = this;
    public final AppComponent component;
    public final ActivityRetainedCImpl retainedCImpl;

    @Override
    public final fc.a_2.c_2 a() {
      // The module's value is converted to an Application. A null result is rejected below,
      // because the view-model factory needs a non-null application.
      Application application = j5.d_2.t(component.appModule.a);
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // The key set passed here has to match the keys of ViewModelCImpl.a(), which are the same 21
      // class names.
      Set<String> viewModelKeys = c();
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(component, retainedCImpl);
      return new fc.a_2.c_2(application, viewModelKeys, viewModelCBuilder);
    }

    @Override
    public final Set<String> c() {
      // This list holds the same 21 names as the view-model map, so it is presized to that count.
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
      // Zero or one key gets a compact immutable set. Otherwise a HashSet removes duplicate names
      // and is wrapped read-only.
      return keys.isEmpty() ? Collections.emptySet()
          : keys.size() == 1 ? Collections.singleton(keys.get(0))
          : Collections.unmodifiableSet(new HashSet<>(keys));
    }

    @Override
    public final void injectMainActivity(MainActivity activity) {
      activity.branchService = component.branchServiceProvider.get();
      activity.mainPreferencesService = component.preferencesProvider.get();
      activity.networkService = component.networkApiProvider.get();
      // The in-app purchase service is created here but not stored on the activity.
      InAppPurchaseService inAppPurchaseService = component.inAppPurchaseServiceProvider.get();
      activity.groupsService = component.groupsServiceProvider.get();
      // The chat and alert services fetched on this line and the next are only instantiated, not
      // assigned. Only the fields set on activity persist.
      ChatsService chatsService = component.chatsServiceProvider.get();
      AlertsService alertsService = component.alertsServiceProvider.get();
      activity.appUpdateService = component.appUpdateServiceProvider.get();
    }

    public ActivityCImpl(AppComponent componentParam, ActivityRetainedCImpl retainedCImplParam) {
      this.component = componentParam;
      this.retainedCImpl = retainedCImplParam;
    }

    @Override
    public final void injectFieldlessActivity() {}

    @Override
    public final ec.e e() {
      return new ViewModelCBuilder(component, retainedCImpl);
    }

    @Override
    public final ec.c_2 f() {
      return new FragmentCBuilder(component, retainedCImpl, self);
    }
  }

  /**
   * This injects fragment fields from the application-wide singletons. No binding here is scoped
   * to a fragment.
   */
  public static final class FragmentCImpl extends FragmentComponentBase {
    public final AppComponent component;
    public final ActivityCImpl activityCImpl;

    @Override
    public final void injectJoinGroupFragment(JoinGroupFragment fragment) {
      fragment.inAppPurchaseService = component.inAppPurchaseServiceProvider.get();
    }

    @Override
    public final void injectSosChocCancelFragment(SosChocCancelFragment fragment) {
      fragment.sosChocService = component.sosChocServiceProvider.get();
      fragment.appService = component.networkApiProvider.get();
    }

    @Override
    public final void injectReferalCodeFragment(ReferalCodeFragment fragment) {
      fragment.preferencesService = component.preferencesProvider.get();
      fragment.branchService = component.branchServiceProvider.get();
    }

    @Override
    public final void injectChoosePerimeterDialog(ChoosePerimeterDialog dialog) {
      dialog.userService = component.userServiceProvider.get();
    }

    @Override
    public final void injectGroupDetailFragment(GroupDetailFragment fragment) {
      fragment.branchService = component.branchServiceProvider.get();
      fragment.userService = component.userServiceProvider.get();
      fragment.groupsService = component.groupsServiceProvider.get();
    }

    @Override
    public final void injectNewPlaceFragment(NewPlaceFragment fragment) {
      fragment.locationHelper = component.sessionStoreProvider.get();
    }

    @Override
    public final void injectSosChocWrapperFragment(SosChocWrapperFragment fragment) {
      fragment.alertsService = component.alertsServiceProvider.get();
      fragment.appService = component.networkApiProvider.get();
    }

    @Override
    public final void injectConversationsFragment(ConversationsFragment fragment) {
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
    public final void injectAlertDialogFragment(AlertDialogFragment fragment) {
      fragment.branchService = component.branchServiceProvider.get();
      fragment.alertsService = component.alertsServiceProvider.get();
    }

    @Override
    public final void injectCreateGroupWrapperFragment(CreateGroupWrapperFragment fragment) {
      // The purchase service is only created and is never assigned. The null check makes the call
      // fail for a null fragment.
      InAppPurchaseService inAppPurchaseService = component.inAppPurchaseServiceProvider.get();
      Objects.requireNonNull(fragment);
    }

    @Override
    public final void injectSosChocScreenFragment(SosChocScreenFragment fragment) {
      fragment.appService = component.networkApiProvider.get();
      fragment.alertsService = component.alertsServiceProvider.get();
    }

    @Override
    public final void injectAlertDetailFragment(AlertDetailFragment fragment) {
      fragment.branchService = component.branchServiceProvider.get();
      fragment.userService = component.userServiceProvider.get();
    }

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
    public final void injectGroupListFragment(GroupListFragment fragment) {
      fragment.mGroupsService = component.groupsServiceProvider.get();
    }

    @Override
    public final void injectWelteVikPdfFragment(WelteVikPdfFragment fragment) {
      // The preferences are only fetched and are never assigned. The null check rejects a null
      // fragment.
      PreferencesService preferencesService = component.preferencesProvider.get();
      Objects.requireNonNull(fragment);
    }

    @Override
    public final void injectTimerFragment(TimerFragment fragment) {
      // The user and groups services are fetched but not kept. Only timerService is set on the
      // fragment.
      UserService userService = component.userServiceProvider.get();
      Objects.requireNonNull(fragment);
      GroupsService groupsService = component.groupsServiceProvider.get();
      fragment.timerService = component.timerServiceProvider.get();
    }

    @Override
    public final void injectCreateAlertFragment(CreateAlertFragment fragment) {
      fragment.locationHelper = component.sessionStoreProvider.get();
      fragment.alertsService = component.alertsServiceProvider.get();
    }

    @Override
    public final void injectProfileFragment(ProfileFragment fragment) {
      fragment.branchService = component.branchServiceProvider.get();
      fragment.userService = component.userServiceProvider.get();
    }

    @Override
    public final void injectGroupAccessesBottomDialog(GroupAccessesBottomDialog dialog) {
      dialog.branchService = component.branchServiceProvider.get();
      dialog.groupsService = component.groupsServiceProvider.get();
      dialog.inAppPurchaseService = component.inAppPurchaseServiceProvider.get();
    }

    @Override
    public final void injectCreateGroupOptionsFragment(CreateGroupOptionsFragment fragment) {
      fragment.inAppPurchaseService = component.inAppPurchaseServiceProvider.get();
    }

    @Override
    public final void injectMessagesFragment(MessagesFragment fragment) {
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
      fragment.mInAppPurchaseService = component.inAppPurchaseServiceProvider.get();
      fragment.groupsService = component.groupsServiceProvider.get();
    }

    @Override
    public final void injectMySpaceWrapperFragment(MySpaceWrapperFragment fragment) {
      fragment.mPreferenceService = component.preferencesProvider.get();
    }

    public FragmentCImpl(AppComponent componentParam, ActivityCImpl activityCImplParam) {
      this.component = componentParam;
      this.activityCImpl = activityCImplParam;
    }

    // Injection points of fragments that have no injected fields
    @Override
    public final void injectFirstFieldlessFragment() {}

    @Override
    public final void injectSecondFieldlessFragment() {}

    @Override
    public final fc.a_2.c_2 a() {
      // The fragment reuses its activity's view-model factory, so fragment and activity view
      // models resolve from the same key set and providers.
      return activityCImpl.a();
    }

    @Override
    public final void injectThirdFieldlessFragment() {}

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

  public static final class ServiceComponentBuilderImpl implements ec.d_2 {
    public final AppComponent component;

    public ServiceComponentBuilderImpl(AppComponent componentParam) {
      this.component = componentParam;
    }
  }

  /**
   * This builder carries the retained component so that view models are tied to the
   * activity-retained scope. The holder field is filled in by the caller before building.
   */
  public static final class ViewModelCBuilder implements ec.e {
    public b0 viewModelHolderValue;
    public final AppComponent component;
    public final ActivityRetainedCImpl retainedCImpl;

    public ViewModelCBuilder(AppComponent componentParam, ActivityRetainedCImpl retainedCImplParam) {
      this.component = componentParam;
      this.retainedCImpl = retainedCImplParam;
    }
  }

  /**
   * This builder keeps the activity component so that the fragment component can later delegate
   * the view-model factory to it.
   */
  public static final class FragmentCBuilder implements ec.c_2 {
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
  }

  public static final class ActivityCBuilder implements ec.a_2 {
    public Activity activity;
    public final AppComponent component;
    public final ActivityRetainedCImpl retainedCImpl;

    public ActivityCBuilder(AppComponent componentParam, ActivityRetainedCImpl retainedCImplParam) {
      this.component = componentParam;
      this.retainedCImpl = retainedCImplParam;
    }
  }

  public static final class ViewComponentBuilderImpl implements ec.b_2 {
    public final AppComponent component;

    public ViewComponentBuilderImpl(AppComponent componentParam) {
      this.component = componentParam;
    }
  }
}
