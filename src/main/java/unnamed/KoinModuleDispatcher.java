/*
 * Packs many small function bodies into one Function1 and picks the body by the byte mode fixed at
 * construction. Modes 20 to 25 take a Koin Module and fill it with definitions. Each definition
 * builds a root-scope BeanDefinition whose builder is a ModuleDefinitions or ComposeKoinLambda
 * chosen by its own mode number, then registers it as a singleton or a factory. The other modes
 * cast their argument and either return a value computed from it or act on it and return Unit.
 * Calls share no state beyond the final mode field.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.view.View;

import com.selbenex.agent.core.storage.SessionManager;
import com.selbenex.agent.data.local.SelbenexLocalDatabase;
import com.selbenex.agent.data.remote.SelbenexApi;
import com.selbenex.agent.enforcement.admin.DeviceAdminManager;
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager;
import com.selbenex.agent.enforcement.sos.AutoTriggerMonitor;
import com.selbenex.agent.enforcement.sos.SosManager;
import com.selbenex.agent.enforcement.sos.SosSettingsStore;
import com.selbenex.agent.enforcement.usage.ScreenTimeTracker;
import com.selbenex.agent.presentation.auth.LoginViewModel;
import com.selbenex.agent.presentation.dashboard.DashboardViewModel;
import com.google.gson.Gson;

import java.util.Arrays;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import retrofit2.Retrofit;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Several lambda bodies selected by {@code mode}; modes 20 to 25 declare the Koin modules.
 */
public final class KoinModuleDispatcher implements Function1 {
   /**
    * Set only by the constructor and never changed, so a given instance runs the same body on
    * every call.
    */
   public final byte mode;

   public KoinModuleDispatcher(byte mode) {
      this.mode = mode;
   }

   /**
    * Cases that break out return the shared value read from Unit.INSTANCE, and the others return their own
    * result. Any mode without a case, including negative bytes and values above 28, runs the
    * default body.
    */
   @Override
   public final Object invoke(Object arg) {
      byte mode = this.mode;
      // Only case 0 sets this flag, and it stays false for every other mode.
      boolean matches = false;
      // Read once so the same Unit serves two uses: it is the return value of cases that break,
      // and it is the argument passed to receiver.c in cases 9 and 11.
      Unit unit = Unit.INSTANCE;
      switch(mode) {
      case 0: {
         PolicyResult result = (PolicyResult)arg;
         // The result is negated on return. A null result or any status other than 2 gives true,
         // and status 2 gives false. For example, status 1 leaves matches false, so the case
         // returns true.
         if(result != null && result.status == 2) {
            matches = true;
         }

         return Boolean.valueOf(true ^ matches);
      }
      case 1: {
         // Cases 1, 2 and 15 only cast. An argument of another type throws ClassCastException, a
         // null passes, and Unit is returned.
         kd3 receiver = (kd3)arg;
         break;
      }
      case 2: {
         kd3 receiver = (kd3)arg;
         break;
      }
      case 3: {
         Context context = (Context)arg;
         // getClass acts as a null check here: a null context throws NullPointerException before
         // the instanceof test.
         context.getClass();
         // Unwraps one level only. A ContextWrapper yields its base context, which may itself be a
         // wrapper, and any other Context yields null.
         return context instanceof ContextWrapper ? ((ContextWrapper)context).getBaseContext() : null;
      }
      case 4: {
         ResultHolder holder = (ResultHolder)arg;

         // The holder is cast and otherwise ignored, so this mode returns true for any argument of
         // the right type, null included.
         return Boolean.valueOf(true);
      }
      case 5:
      case 8:
         // Modes 5 and 8 share one body and pass the request straight to ContextSource.resolve,
         // returning its result unchanged.
         return ContextSource.resolve((SourceRequest)arg);
      case 6:
         // Returns the argument itself after the cast, so a null argument returns null.
         return (ForwardedValue)arg;
      case 7: {
         sp2 node = (sp2)arg;
         // The first mk5.a call's result is discarded. The second, keyed by s7.b, must return a
         // Context, or the cast throws ClassCastException before getResources runs.
         dn0 firstKey = s7.a;
         node.getClass();
         mk5.a(node, firstKey);
         return ((Context)mk5.a(node, s7.b)).getResources();
      }
      case 9: {
         kd3 receiver = (kd3)arg;
         KProperty[] properties = id3.a;
         // Passes the shared Unit to receiver.c with hd3.y. Case 11 does the same with hd3.x, and
         // both then return Unit.
         receiver.c(hd3.y, unit);
         break;
      }
      // Modes 10 and 12 only check the argument. A null throws NullPointerException, a non-Long
      // throws ClassCastException, and anything else returns Unit.
      case 10:
         ((Long)arg).getClass();
         break;
      case 11: {
         kd3 receiver = (kd3)arg;
         KProperty[] properties = id3.a;
         receiver.c(hd3.x, unit);
         break;
      }
      case 12:
         ((Long)arg).getClass();
         break;
      case 13:
      case 16: {
         // Modes 13 and 16, like mode 17 below, cast the argument and return Unit without using
         // it.
         ViewTarget target = (ViewTarget)arg;
         break;
      }
      case 14: {
         HandlerHost host = (HandlerHost)arg;
         // The handler is fetched from the host on every call. A null handler throws
         // NullPointerException at post.
         Handler handler = host.getHandler();
         PendingTask pendingTask = host.pendingTask;
         // Handler.post only queues the runnable on the handler's looper, so the pending task runs
         // later on that thread and this call returns Unit at once. The runnable is built with the
         // byte 4.
         handler.post(new TaskRunnable(pendingTask, (byte)4));
         break;
      }
      case 15: {
         kd3 receiver = (kd3)arg;
         break;
      }
      case 17: {
         View view = (View)arg;
         break;
      }
      case 18: {
         ScreenRoute route = (ScreenRoute)arg;

         // True for any route that is not a ScreenMarker, null included, because instanceof is
         // false for null.
         return Boolean.valueOf(!(route instanceof ScreenMarker));
      }
      case 19: {
         Object[] formatArgs = new Object[1];
         // The unboxing below throws NullPointerException on a null argument before any
         // formatting.
         Byte value = (Byte)arg;
         formatArgs[0] = value;
         value.byteValue();
         // %02x prints two lowercase hex digits with a leading zero when needed, so 10 gives 0a
         // and 127 gives 7f. For a negative Byte the formatter adds 256, so -1 gives ff.
         // Arrays.copyOf passes a one-element copy as the varargs array.
         return String.format("%02x", Arrays.copyOf(formatArgs, 1));
      }
      // Registers six root-scope singletons in this order: s81, SessionAuthInterceptor, ci2,
      // Retrofit, the remote API type and ApiClientConfig. They are built by ModuleDefinitions
      // modes 16 through 21. The mode number is the only link between a type and its builder, so
      // renumbering one wires that type to another body.
      case 20: {
         org.koin.core.module.Module module = (org.koin.core.module.Module)arg;
         // getClass acts as a null check on the module before any definition is added.
         module.getClass();
         ModuleDefinitions definition = new ModuleDefinitions((byte)16);
         ScopeRegistry.Companion companion = ScopeRegistry.Companion;
         StringQualifier rootScopeQualifier = companion.getRootScopeQualifier();
         Kind kind = Kind.Singleton;
         EmptyList secondaryTypes = EmptyList.INSTANCE;
         // The BeanDefinition has no named qualifier (the third argument is null) and no secondary
         // types, so each type resolves only by its own class. registerSingle returns the
         // singleton factory that the createdAtStart check below uses.
         SingleInstanceFactory factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(s81.class), null, definition, kind, secondaryTypes, null), module);
         // When the module is marked createdAtStart, the factory is queued so Koin builds the
         // instance at startup rather than on first lookup.
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         // KoinDefinition pairs the module and factory for further DSL calls such as bind. It is
         // dropped here, so nothing beyond the primary type is registered.
         new KoinDefinition(module, factory);
         definition = new ModuleDefinitions((byte)17);
         // The root qualifier is fetched again for each definition, while the Singleton kind and
         // the empty secondary types are reused for all six.
         rootScopeQualifier = companion.getRootScopeQualifier();
         factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SessionAuthInterceptor.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         definition = new ModuleDefinitions((byte)18);
         rootScopeQualifier = companion.getRootScopeQualifier();
         factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ci2.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         definition = new ModuleDefinitions((byte)19);
         rootScopeQualifier = companion.getRootScopeQualifier();
         factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         definition = new ModuleDefinitions((byte)20);
         rootScopeQualifier = companion.getRootScopeQualifier();
         factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SelbenexApi.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         definition = new ModuleDefinitions((byte)21);
         rootScopeQualifier = companion.getRootScopeQualifier();
         factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ApiClientConfig.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         break;
      }
      // Three singletons, the session manager, the local database and AppInventoryManager, built
      // by ComposeKoinLambda modes 2, 3 and 4.
      case 21: {
         org.koin.core.module.Module module = (org.koin.core.module.Module)arg;
         module.getClass();
         ComposeKoinLambda definition = new ComposeKoinLambda((byte)2);
         ScopeRegistry.Companion companion = ScopeRegistry.Companion;
         StringQualifier rootScopeQualifier = companion.getRootScopeQualifier();
         Kind kind = Kind.Singleton;
         EmptyList secondaryTypes = EmptyList.INSTANCE;
         SingleInstanceFactory factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SessionManager.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         definition = new ComposeKoinLambda((byte)3);
         rootScopeQualifier = companion.getRootScopeQualifier();
         factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SelbenexLocalDatabase.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         definition = new ComposeKoinLambda((byte)4);
         rootScopeQualifier = companion.getRootScopeQualifier();
         factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(AppInventoryManager.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         break;
      }
      // Two singletons, SessionModule and ChildRepository, built by ComposeKoinLambda modes 0 and
      // 1. ComposeKoinLambda and ModuleDefinitions number their modes separately, so equal numbers
      // across the two classes do not clash.
      case 22: {
         org.koin.core.module.Module module = (org.koin.core.module.Module)arg;
         module.getClass();
         ComposeKoinLambda definition = new ComposeKoinLambda((byte)0);
         ScopeRegistry.Companion companion = ScopeRegistry.Companion;
         StringQualifier rootScopeQualifier = companion.getRootScopeQualifier();
         Kind kind = Kind.Singleton;
         EmptyList secondaryTypes = EmptyList.INSTANCE;
         SingleInstanceFactory factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SessionModule.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         definition = new ComposeKoinLambda((byte)1);
         rootScopeQualifier = companion.getRootScopeQualifier();
         factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ChildRepository.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         break;
      }
      case 23: {
         org.koin.core.module.Module module = (org.koin.core.module.Module)arg;
         module.getClass();
         ModuleDefinitions definition = new ModuleDefinitions((byte)22);
         ScopeRegistry.Companion companion = ScopeRegistry.Companion;
         StringQualifier rootScopeQualifier = companion.getRootScopeQualifier();
         // Factory kind means each lookup runs the builder again and returns a new instance, and
         // Koin keeps no shared instance of these eight repositories. ModuleDefinitions modes 22
         // through 29 build them in the order listed.
         Kind kind = Kind.Factory;
         EmptyList secondaryTypes = EmptyList.INSTANCE;
         BeanDefinition beanDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(TimeProvider.class), null, definition, kind, secondaryTypes, null);
         // Factories skip registerSingle and the createdAtStart check. The FactoryInstanceFactory
         // is indexed under its primary type directly, since an instance made per lookup has
         // nothing to build eagerly.
         FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
         module.indexPrimaryType(instanceFactory);
         new KoinDefinition(module, instanceFactory);
         definition = new ModuleDefinitions((byte)23);
         rootScopeQualifier = companion.getRootScopeQualifier();
         beanDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(EventRepository.class), null, definition, kind, secondaryTypes, null);
         instanceFactory = new FactoryInstanceFactory(beanDefinition);
         module.indexPrimaryType(instanceFactory);
         new KoinDefinition(module, instanceFactory);
         definition = new ModuleDefinitions((byte)24);
         rootScopeQualifier = companion.getRootScopeQualifier();
         beanDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, definition, kind, secondaryTypes, null);
         instanceFactory = new FactoryInstanceFactory(beanDefinition);
         module.indexPrimaryType(instanceFactory);
         new KoinDefinition(module, instanceFactory);
         definition = new ModuleDefinitions((byte)25);
         rootScopeQualifier = companion.getRootScopeQualifier();
         beanDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, definition, kind, secondaryTypes, null);
         instanceFactory = new FactoryInstanceFactory(beanDefinition);
         module.indexPrimaryType(instanceFactory);
         new KoinDefinition(module, instanceFactory);
         definition = new ModuleDefinitions((byte)26);
         rootScopeQualifier = companion.getRootScopeQualifier();
         beanDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ScreenUsageRepository.class), null, definition, kind, secondaryTypes, null);
         instanceFactory = new FactoryInstanceFactory(beanDefinition);
         module.indexPrimaryType(instanceFactory);
         new KoinDefinition(module, instanceFactory);
         definition = new ModuleDefinitions((byte)27);
         rootScopeQualifier = companion.getRootScopeQualifier();
         beanDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(PolicyRepository.class), null, definition, kind, secondaryTypes, null);
         instanceFactory = new FactoryInstanceFactory(beanDefinition);
         module.indexPrimaryType(instanceFactory);
         new KoinDefinition(module, instanceFactory);
         definition = new ModuleDefinitions((byte)28);
         rootScopeQualifier = companion.getRootScopeQualifier();
         beanDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, definition, kind, secondaryTypes, null);
         instanceFactory = new FactoryInstanceFactory(beanDefinition);
         module.indexPrimaryType(instanceFactory);
         new KoinDefinition(module, instanceFactory);
         definition = new ModuleDefinitions((byte)29);
         rootScopeQualifier = companion.getRootScopeQualifier();
         beanDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SosRepository.class), null, definition, kind, secondaryTypes, null);
         instanceFactory = new FactoryInstanceFactory(beanDefinition);
         module.indexPrimaryType(instanceFactory);
         new KoinDefinition(module, instanceFactory);
         break;
      }
      // The two view models are also factories, so each resolution gets a fresh instance. Their
      // builders are ComposeKoinLambda modes 5 and 6.
      case 24: {
         org.koin.core.module.Module module = (org.koin.core.module.Module)arg;
         module.getClass();
         ComposeKoinLambda definition = new ComposeKoinLambda((byte)5);
         ScopeRegistry.Companion companion = ScopeRegistry.Companion;
         StringQualifier rootScopeQualifier = companion.getRootScopeQualifier();
         Kind kind = Kind.Factory;
         EmptyList secondaryTypes = EmptyList.INSTANCE;
         BeanDefinition beanDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, definition, kind, secondaryTypes, null);
         FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
         module.indexPrimaryType(instanceFactory);
         new KoinDefinition(module, instanceFactory);
         definition = new ComposeKoinLambda((byte)6);
         rootScopeQualifier = companion.getRootScopeQualifier();
         beanDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(DashboardViewModel.class), null, definition, kind, secondaryTypes, null);
         instanceFactory = new FactoryInstanceFactory(beanDefinition);
         module.indexPrimaryType(instanceFactory);
         new KoinDefinition(module, instanceFactory);
         break;
      }
      // Ten singletons. Gson comes from ComposeKoinLambda mode 7. ModuleDefinitions modes 7
      // through 15 then build device admin, screen time, policy enforcement, location, thumbnails,
      // the SOS service, SOS settings, the SOS manager and the auto-trigger monitor.
      case 25: {
         org.koin.core.module.Module module = (org.koin.core.module.Module)arg;
         module.getClass();
         ComposeKoinLambda gsonDefinition = new ComposeKoinLambda((byte)7);
         ScopeRegistry.Companion companion = ScopeRegistry.Companion;
         StringQualifier rootScopeQualifier = companion.getRootScopeQualifier();
         Kind kind = Kind.Singleton;
         EmptyList secondaryTypes = EmptyList.INSTANCE;
         SingleInstanceFactory factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Gson.class), null, gsonDefinition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         // A new local of type ModuleDefinitions is declared here because gsonDefinition holds the
         // other lambda type.
         ModuleDefinitions definition = new ModuleDefinitions((byte)7);
         rootScopeQualifier = companion.getRootScopeQualifier();
         factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(DeviceAdminManager.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         definition = new ModuleDefinitions((byte)8);
         rootScopeQualifier = companion.getRootScopeQualifier();
         factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ScreenTimeTracker.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         definition = new ModuleDefinitions((byte)9);
         rootScopeQualifier = companion.getRootScopeQualifier();
         factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(PolicyEnforcementManager.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         definition = new ModuleDefinitions((byte)10);
         rootScopeQualifier = companion.getRootScopeQualifier();
         factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(LocationSource.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         definition = new ModuleDefinitions((byte)11);
         rootScopeQualifier = companion.getRootScopeQualifier();
         factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(MediaThumbnailer.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         definition = new ModuleDefinitions((byte)12);
         rootScopeQualifier = companion.getRootScopeQualifier();
         factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SosService.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         definition = new ModuleDefinitions((byte)13);
         rootScopeQualifier = companion.getRootScopeQualifier();
         factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SosSettingsStore.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         definition = new ModuleDefinitions((byte)14);
         rootScopeQualifier = companion.getRootScopeQualifier();
         factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SosManager.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         definition = new ModuleDefinitions((byte)15);
         rootScopeQualifier = companion.getRootScopeQualifier();
         factory = KoinComponentScopeResolver.registerSingle(new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(AutoTriggerMonitor.class), null, definition, kind, secondaryTypes, null), module);
         if(module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
         }

         new KoinDefinition(module, factory);
         break;
      }
      // Cases 26 and 27 differ only in the string passed to b. Both then call a with -1 and set d
      // to true and e to false.
      case 26: {
         xd2 options = (xd2)arg;
         options.getClass();
         options.b("login_screen");
         options.a(-1);
         options.d = true;
         options.e = false;
         break;
      }
      case 27: {
         xd2 options = (xd2)arg;
         options.getClass();
         options.b("dashboard_screen");
         options.a(-1);
         options.d = true;
         options.e = false;
         break;
      }
      // Mode 28 and the default body are identical: no call to b, a called with 0, d set to true
      // and e to false.
      case 28: {
         xd2 options = (xd2)arg;
         options.getClass();
         options.a(0);
         options.d = true;
         options.e = false;
         break;
      }
      default: {
         // A mode with no case must receive an xd2, or this cast throws ClassCastException. A null
         // throws NullPointerException at getClass.
         xd2 options = (xd2)arg;
         options.getClass();
         options.a(0);
         options.d = true;
         options.e = false;
      }
      }

      // Reached only by cases that break or run off the end of the default. Cases with their own
      // return never get here.
      return unit;
   }
}
