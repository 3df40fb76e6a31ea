/*
 * Tests the IEnginePOA skeleton, mostly through ExampleEngine. One server ORB and one client ORB
 * are shared by the whole class. Each test serves its own servant, so state held in one engine's
 * maps never reaches another test. Most calls go from a client stub as IIOP requests. The last
 * test calls the static _invoke directly with hand-made streams.
 */
package PrideTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POAHelper;

/**
 * Each job of the skeleton, called from a client ORB over IIOP into engines served by a server
 * ORB on loopback, so that every call goes through IEnginePOA._invoke.
 */

public class IEnginePOATest
{
  private static ORB serverOrb;
  private static ORB clientOrb;

  @BeforeClass
  public static void startOrbs() throws Exception
  {
    Properties loopback = new Properties();
    loopback.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
    serverOrb = ORB.init(new String[0], loopback);
    // The root POA uses implicit activation, so serve can get a reference with _this without
    // calling activate_object.
    POAHelper.narrow(serverOrb.resolve_initial_references("RootPOA")).the_POAManager().activate();
    clientOrb = ORB.init(new String[0], loopback);
  }

  @AfterClass
  public static void stopOrbs()
  {
    clientOrb.shutdown(true);
    clientOrb.destroy();
    serverOrb.shutdown(true);
    serverOrb.destroy();
  }

  /**
   * Serves the engine and returns the client's reference to it, made from its IOR string alone.
   */
  private static IEngine serve(ExampleEngine servant)
  {
    // Each new servant gets a new object id, and therefore its own IOR.
    String ior = serverOrb.object_to_string(servant._this(serverOrb));
    return IEngineHelper.narrow(clientOrb.string_to_object(ior));
  }

  @Test
  public void typedReferenceKeepsItsIdWhateverCallersDoWithAllInterfaces()
  {
    ExampleEngine servant = new ExampleEngine();
    assertTrue(serve(servant)._is_a("IDL:PrideTia/IEngine:1.0"));
    // Writes into the array the servant returns. A fresh engine must still report the engine id,
    // so the id cannot depend on that array.
    servant._all_interfaces(null, null)[0] = "IDL:Other:1.0";
    assertTrue(serve(new ExampleEngine())._is_a("IDL:PrideTia/IEngine:1.0"));
  }

  @Test
  public void statusReachesTheClient()
  {
    IEngine engine = serve(new ExampleEngine());
    assertEquals("ExampleEngine 1.0", engine.IgetServerVersion());
    assertTrue(engine.IserverUp());
    assertTrue(engine.Iuptime().startsWith("PT"));
    assertEquals("IIOP", engine.IgetConfiguredMessaging());
    IEngine large = serve(new ExampleEngine()
    {
      public long ItotalMemory()
      {
        // 1L << 40 is 1099511627776, which is above the int range. It checks that a 64-bit result
        // comes back through the reply unchanged.
        return 1L << 40;
      }
    });
    assertEquals(1L << 40, large.ItotalMemory());
  }

  @Test
  public void shutdownEndsTheUpState()
  {
    IEngine graceful = serve(new ExampleEngine());
    graceful.IshutdownGraceful();
    assertTrue(graceful.IshutdownComplete());
    assertFalse(graceful.IserverUp());
    IEngine immediate = serve(new ExampleEngine());
    immediate.IshutdownImmediate();
    assertTrue(immediate.IshutdownComplete());
    assertFalse(immediate.IserverUp());
  }

  @Test
  public void interchangeObjectsAreLoadedFoundAndReleased() throws Exception
  {
    ExampleEngine servant = new ExampleEngine();
    IEngine engine = serve(servant);
    engine.Iload("Orders");
    engine.Iload("Customers");
    assertEquals(2, engine.IfindRunningObjects().length);
    IInterchangeObject orders = engine.IgetInterchangeObject("Orders");
    // The client's reference and the servant's direct call agree because both come from the same
    // cache entry for "Orders".
    assertTrue(orders._is_equivalent(servant.IgetInterchangeObject("Orders")));
    engine.Irelease(orders);
    assertEquals(1, engine.IfindRunningObjects().length);
    engine.IobjectIsUpdated("Customers");
    assertThrows(ICxServerError.class, () -> engine.Iload(""));
    // Orders was already removed by Irelease, so unloading it again must fail.
    assertThrows(ICxServerError.class, () -> engine.Iunload("Orders"));
    assertThrows(ICxServerError.class, () -> engine.IobjectIsUpdated("Orders"));
  }

  @Test
  public void collaborationIsUnloadedThroughItsReference() throws Exception
  {
    IEngine engine = serve(new ExampleEngine());
    ICollaboration orders = engine.IloadCollaboration("Orders");
    assertTrue(engine.IgetCollaboration("Orders")._is_equivalent(orders));
    engine.IunloadCollaboration(orders, true);
    assertThrows(ICxServerError.class, () -> engine.IgetCollaboration("Orders"));
  }

  @Test
  public void sessionsAndServicesAreMadeForTheirArgumentsInOrder() throws Exception
  {
    ExampleEngine servant = new ExampleEngine();
    IEngine engine = serve(servant);
    IReposSession session = engine.IgetRepositorySession("en", "4.3");
    assertTrue(session._is_equivalent(servant.IgetRepositorySession("en", "4.3")));
    // Swapping the arguments must give a different reference, because argument order is part of
    // the cache key.
    assertFalse(session._is_equivalent(servant.IgetRepositorySession("4.3", "en")));
    IInterchangeTraceInfo trace = engine.IgetTraceObject("Orders", "admin");
    assertTrue(trace._is_equivalent(servant.IgetTraceObject("Orders", "admin")));
    assertFalse(trace._is_equivalent(servant.IgetTraceObject("admin", "Orders")));
    assertThrows(ICwServerException.class, () -> engine.IgetBusObjSpecSession("", "admin"));
    assertThrows(ICwServerException.class, () -> engine.IgetRelationshipServices("Orders", ""));
    assertThrows(ICwServerException.class, () -> engine.IgetBenchCoordinator(""));
    // Covers every getter without arguments, plus ones whose arguments are not empty. Each one
    // only has to produce a reference.
    org.omg.CORBA.Object[] services = {engine.IgetUtilityService(), engine.IgetAllTraceObjects(),
      engine.IgetDomainStateManager(), engine.IgetMonitorManager(), engine.IgetCollaborations(),
      engine.IgetSubmissionManager(), engine.IgetCxConfig(), engine.IgetFlowTracing(),
      engine.IgetMapService(), engine.ItIgetProcessTestDriver(), engine.IgetConnectionCache(),
      engine.IgetBOFormatter()};
    for (org.omg.CORBA.Object service : services)
    {
      assertNotNull(service);
    }
  }

  @Test
  public void unknownOperationIsRefusedAndTheEngineGoesOn()
  {
    IEngine engine = serve(new ExampleEngine());
    ObjectImpl stub = (ObjectImpl)engine;
    // Sends an operation name the skeleton does not dispatch, with a response expected. The
    // server's BAD_OPERATION reply is raised here in the client.
    assertThrows(BAD_OPERATION.class, () -> stub._invoke(stub._request("IgetNothing", true)));
    // A later call succeeding shows that the refused request left the servant usable.
    assertTrue(engine.IserverUp());
  }

  @Test
  public void staticDispatchWritesTheResultIntoTheReply()
  {
    ResponseHandler handler = new ResponseHandler()
    {
      public OutputStream createReply()
      {
        return serverOrb.create_output_stream();
      }

      public OutputStream createExceptionReply()
      {
        return serverOrb.create_output_stream();
      }
    };
    ExampleEngine engine = new ExampleEngine();
    // An empty request stream is enough because the operation at index 0 takes no arguments.
    InputStream request = serverOrb.create_output_stream().create_input_stream();
    OutputStream reply = IEnginePOA._invoke(engine, 0, request, handler);
    // The reply holds only the return value, so it can be read back as a single string.
    assertEquals("ExampleEngine 1.0", reply.create_input_stream().read_string());
    // An index the skeleton does not dispatch ends in BAD_OPERATION rather than a reply.
    assertThrows(BAD_OPERATION.class, () -> IEnginePOA._invoke(engine, 38, request, handler));
  }
}
