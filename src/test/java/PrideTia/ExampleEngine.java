package PrideTia;

import IdlTestStubs.IconnectionCache;
import IdlTestStubs.IconnectionCacheHelper;
import IdlTestStubs.ItIProcessTestDriver;
import IdlTestStubs.ItIProcessTestDriverHelper;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * A plain stand-in for the engine, not the real integration server: it keeps the interchange
 * objects and collaborations that it is asked to load, answers every other operation with a
 * reference of the declared type made by its POA, and reports its own status. main serves it over
 * IIOP on loopback and calls it through a client ORB.
 */

public class ExampleEngine extends IEnginePOA
{
  /**
   * When this engine was made, for Iuptime.
   */
  private final long started = System.nanoTime();

  /**
   * False once a shutdown has been asked for.
   */
  private volatile boolean up = true;

  /**
   * The interchange objects loaded with Iload, by name.
   */
  private final Map<String, IInterchangeObject> objects = new ConcurrentHashMap<>();

  /**
   * The collaborations loaded with IloadCollaboration, by name.
   */
  private final Map<String, ICollaboration> collaborations = new ConcurrentHashMap<>();

  /**
   * Every reference handed out, by type id and arguments, so that the same ones give the same
   * reference.
   */
  private final Map<List<Object>, org.omg.CORBA.Object> references = new HashMap<>();

  /**
   * Returns the reference of the given type for these arguments, made by this servant's POA the
   * first time; throws refusal if an argument is empty.
   */
  private synchronized <E extends Exception> org.omg.CORBA.Object reference(String id, E refusal,
                                                                            String... args)
    throws E
  {
    // Arguments are checked before the map is read, so an empty string is never cached. With no
    // arguments the loop is empty, so the getters without parameters never throw their refusal.
    for (String arg : args)
    {
      if (arg.isEmpty())
      {
        throw refusal;
      }
    }
    // Argument order is part of the key. For example, ("en", "4.3") and ("4.3", "en") give two
    // different references.
    List<Object> key = List.of(id, List.of(args));
    org.omg.CORBA.Object ref = references.get(key);
    if (ref == null)
    {
      try
      {
        // create_reference makes a reference for the type id without activating a servant. By the
        // CORBA standard it throws WrongPolicy when the POA does not use system ids. The root POA
        // uses system ids.
        ref = _poa().create_reference(id);
      }
      catch (WrongPolicy ex)
      {
        // WrongPolicy is checked and none of the callers declare it, so it is wrapped in an
        // unchecked exception.
        throw new IllegalStateException(ex);
      }
      // The map is a plain HashMap, so this read-then-put stays correct only because the method is
      // synchronized, even when the ORB dispatches on several threads.
      references.put(key, ref);
    }
    return ref;
  }

  public String IgetServerVersion()
  {
    return "ExampleEngine 1.0";
  }

  public IInterchangeObject[] IfindRunningObjects()
  {
    // Returns a snapshot of the values at this moment. With nothing loaded, it returns an empty
    // array.
    return objects.values().toArray(new IInterchangeObject[0]);
  }

  public void IobjectIsUpdated(String name) throws ICxServerError
  {
    // Only checks that the name is loaded; nothing else changes.
    if (!objects.containsKey(name))
    {
      throw new ICxServerError();
    }
  }

  public IInterchangeObject IgetInterchangeObject(String name) throws ICxServerError
  {
    IInterchangeObject object = objects.get(name);
    if (object == null)
    {
      throw new ICxServerError();
    }
    return object;
  }

  public void Iload(String name) throws ICxServerError
  {
    // Loading the same name again gets the cached reference and replaces the entry with an
    // equivalent one, so the count stays the same. An empty name throws before anything is stored.
    objects.put(name, IInterchangeObjectHelper.unchecked_narrow(
      reference(IInterchangeObjectHelper.id(), new ICxServerError(), name)));
  }

  public void Irelease(org.omg.CORBA.Object obj) throws ICxServerError
  {
    // Matches by reference equivalence rather than by name, and removes every entry equivalent to
    // obj. It throws only when nothing matched.
    if (!objects.values().removeIf(object -> object._is_equivalent(obj)))
    {
      throw new ICxServerError();
    }
  }

  public void Iunload(String name) throws ICxServerError
  {
    if (objects.remove(name) == null)
    {
      throw new ICxServerError();
    }
  }

  public IReposSession IgetRepositorySession(String language, String version)
    throws ICxServerError
  {
    return IReposSessionHelper.unchecked_narrow(
      reference(IReposSessionHelper.id(), new ICxServerError(), language, version));
  }

  public IBusObjSpecSession IgetBusObjSpecSession(String objectName, String userId)
    throws ICwServerException
  {
    return IBusObjSpecSessionHelper.unchecked_narrow(
      reference(IBusObjSpecSessionHelper.id(), new ICwServerException(), objectName, userId));
  }

  public IRelationshipServices IgetRelationshipServices(String name, String language)
    throws ICwServerException
  {
    return IRelationshipServicesHelper.unchecked_narrow(
      reference(IRelationshipServicesHelper.id(), new ICwServerException(), name, language));
  }

  public IUtilityService IgetUtilityService() throws ICxServerError
  {
    return IUtilityServiceHelper.unchecked_narrow(
      reference(IUtilityServiceHelper.id(), new ICxServerError()));
  }

  public ITracingEnumeration IgetAllTraceObjects() throws ICxServerError
  {
    return ITracingEnumerationHelper.unchecked_narrow(
      reference(ITracingEnumerationHelper.id(), new ICxServerError()));
  }

  public IInterchangeTraceInfo IgetTraceObject(String name, String userName) throws ICxServerError
  {
    return IInterchangeTraceInfoHelper.unchecked_narrow(
      reference(IInterchangeTraceInfoHelper.id(), new ICxServerError(), name, userName));
  }

  public ICollaboration IloadCollaboration(String name) throws ICxServerError
  {
    // The same name always yields an equivalent reference, which is what lets IunloadCollaboration
    // find it again by equivalence.
    ICollaboration collaboration = ICollaborationHelper.unchecked_narrow(
      reference(ICollaborationHelper.id(), new ICxServerError(), name));
    collaborations.put(name, collaboration);
    return collaboration;
  }

  public ICollaboration IgetCollaboration(String name) throws ICxServerError
  {
    ICollaboration collaboration = collaborations.get(name);
    if (collaboration == null)
    {
      throw new ICxServerError();
    }
    return collaboration;
  }

  public IRunTimeEntity IgetRunTimeEntity(String name) throws ICxServerError
  {
    return IRunTimeEntityHelper.unchecked_narrow(
      reference(IRunTimeEntityHelper.id(), new ICxServerError(), name));
  }

  public IConnector IgetConnector(String name) throws ICxServerError
  {
    return IConnectorHelper.unchecked_narrow(
      reference(IConnectorHelper.id(), new ICxServerError(), name));
  }

  public IDomainStateManager IgetDomainStateManager() throws ICxServerError
  {
    return IDomainStateManagerHelper.unchecked_narrow(
      reference(IDomainStateManagerHelper.id(), new ICxServerError()));
  }

  public IMonitorManager IgetMonitorManager() throws ICxServerError
  {
    return IMonitorManagerHelper.unchecked_narrow(
      reference(IMonitorManagerHelper.id(), new ICxServerError()));
  }

  public void IunloadCollaboration(ICollaboration colab, boolean terminate) throws ICxServerError
  {
    // The terminate flag does not change what happens: any equivalent entry is removed, and it
    // throws when none is present.
    if (!collaborations.values().removeIf(collaboration -> collaboration._is_equivalent(colab)))
    {
      throw new ICxServerError();
    }
  }

  public IStringEnumeration IgetCollaborations() throws ICxServerError
  {
    return IStringEnumerationHelper.unchecked_narrow(
      reference(IStringEnumerationHelper.id(), new ICxServerError()));
  }

  public ISubmission IgetSubmissionManager() throws ICxServerError
  {
    return ISubmissionHelper.unchecked_narrow(
      reference(ISubmissionHelper.id(), new ICxServerError()));
  }

  public ICxConfig IgetCxConfig() throws ICwServerException
  {
    return ICxConfigHelper.unchecked_narrow(
      reference(ICxConfigHelper.id(), new ICwServerException()));
  }

  public ICxFlowTracing IgetFlowTracing() throws ICwServerException
  {
    return ICxFlowTracingHelper.unchecked_narrow(
      reference(ICxFlowTracingHelper.id(), new ICwServerException()));
  }

  public IMapService IgetMapService() throws ICxServerError
  {
    return IMapServiceHelper.unchecked_narrow(
      reference(IMapServiceHelper.id(), new ICxServerError()));
  }

  public void IshutdownGraceful()
  {
    // Graceful and immediate shutdown both just clear the flag. Nothing else is stopped.
    up = false;
  }

  public void IshutdownImmediate()
  {
    up = false;
  }

  public boolean IshutdownComplete()
  {
    // Because this is the negation of up, it is true right after either shutdown call returns.
    return !up;
  }

  public boolean IserverUp()
  {
    return up;
  }

  public IControllerWrapper IgetConnController(String type) throws ICxServerError
  {
    return IControllerWrapperHelper.unchecked_narrow(
      reference(IControllerWrapperHelper.id(), new ICxServerError(), type));
  }

  public long IfreeMemory()
  {
    // The figure is for the JVM that hosts the servant, not for the caller.
    return Runtime.getRuntime().freeMemory();
  }

  public long ItotalMemory()
  {
    return Runtime.getRuntime().totalMemory();
  }

  public String Iuptime()
  {
    // Uses nanoTime because it is monotonic. Duration.toString gives ISO-8601 text, so 90 seconds
    // prints as PT1M30S.
    return Duration.ofNanos(System.nanoTime() - started).toString();
  }

  public String IgetConfiguredMessaging()
  {
    return "IIOP";
  }

  public ItIProcessTestDriver ItIgetProcessTestDriver()
  {
    // The refusal here is BAD_PARAM because the operation declares no user exception. It is never
    // thrown, since no arguments are passed.
    return ItIProcessTestDriverHelper.unchecked_narrow(
      reference(ItIProcessTestDriverHelper.id(), new BAD_PARAM()));
  }

  public IconnectionCache IgetConnectionCache()
  {
    return IconnectionCacheHelper.unchecked_narrow(
      reference(IconnectionCacheHelper.id(), new BAD_PARAM()));
  }

  public IBOFormatter IgetBOFormatter() throws ICxServerError
  {
    return IBOFormatterHelper.unchecked_narrow(
      reference(IBOFormatterHelper.id(), new ICxServerError()));
  }

  public IBenchCoordinator IgetBenchCoordinator(String benchName) throws ICwServerException
  {
    return IBenchCoordinatorHelper.unchecked_narrow(
      reference(IBenchCoordinatorHelper.id(), new ICwServerException(), benchName));
  }

  /**
   * Serves an engine on loopback, then calls it through a second ORB with the given names.
   */
  public static void main(String[] args) throws Exception
  {
    // Set before the first ORB.init so that both ORBs start with it in place.
    System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
    Properties loopback = new Properties();
    // Makes both ORBs put the loopback address into the references they create.
    loopback.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
    ORB serverOrb = ORB.init(new String[0], loopback);
    POA rootPoa = POAHelper.narrow(serverOrb.resolve_initial_references("RootPOA"));
    // The manager must be active first, or the POA holds incoming requests and the client call
    // below would never be answered.
    rootPoa.the_POAManager().activate();
    ExampleEngine servant = new ExampleEngine();
    rootPoa.activate_object(servant);
    // Only the IOR string passes to the client, so every call below is a real IIOP request.
    String ior = serverOrb.object_to_string(servant._this(serverOrb));

    ORB clientOrb = ORB.init(new String[0], loopback);
    // narrow checks the type remotely through _is_a, which is the first round trip.
    IEngine engine = IEngineHelper.narrow(clientOrb.string_to_object(ior));
    System.out.println("server version: " + engine.IgetServerVersion());
    for (String name : args)
    {
      engine.Iload(name);
    }
    // Counts one entry per distinct name given on the command line, or zero when none are given.
    System.out.println("running objects: " + engine.IfindRunningObjects().length);
    for (String name : args)
    {
      // The reference returned by the load is passed straight back, so unloading works by
      // equivalence and does not throw.
      engine.IunloadCollaboration(engine.IloadCollaboration(name), false);
      System.out.println("collaboration loaded and unloaded: " + name);
    }
    try
    {
      // Shows the empty-argument refusal arriving at the client as the declared user exception.
      engine.Iload("");
    }
    catch (ICxServerError ex)
    {
      System.out.println("Iload(\"\") refused: " + ex);
    }
    System.out.println("total memory: " + engine.ItotalMemory() + ", free memory: "
                       + engine.IfreeMemory() + ", uptime: " + engine.Iuptime());
    engine.IshutdownGraceful();
    System.out.println("shutdown complete: " + engine.IshutdownComplete());
    // Shuts down and destroys the client ORB before the server ORB, and waits for pending work
    // (true), so no call is left waiting on a server that has gone away.
    clientOrb.shutdown(true);
    clientOrb.destroy();
    serverOrb.shutdown(true);
    serverOrb.destroy();
  }
}
