/*
 * Declares the operations of the CORBA interface IEngine as plain Java methods. They cover
 * loading, unloading and releasing engine objects, handing out service and session objects,
 * shutdown control, and status and memory queries. IEnginePOA restates them as abstract methods,
 * and its dispatcher calls them by operation index. Most of them declare ICxServerError, some
 * declare ICwServerException, and the rest declare no checked exception.
 */
package PrideTia;

import IdlTestStubs.IconnectionCache;
import IdlTestStubs.ItIProcessTestDriver;

/**
 * Java mapping of interface IEngine.
 */

public interface IEngineOperations
{
  String IgetServerVersion();
  /**
   * Takes no arguments and declares no checked exception; the dispatcher writes the returned array
   * with IInterchangeObjArrayHelper.
   */
  IInterchangeObject[] IfindRunningObjects();
  void IobjectIsUpdated(String name)
 throws  ICxServerError;
  IInterchangeObject IgetInterchangeObject(String name)
 throws  ICxServerError;
  void Iload(String name)
 throws  ICxServerError;
  void Irelease(org.omg.CORBA.Object obj)
 throws  ICxServerError;
  void Iunload(String name)
 throws  ICxServerError;
  IReposSession IgetRepositorySession(String language, String version)
 throws  ICxServerError;
  IBusObjSpecSession IgetBusObjSpecSession(String objectName, String userId)
 throws  ICwServerException;
  IRelationshipServices IgetRelationshipServices(String name, String language)
 throws  ICwServerException;
  IUtilityService IgetUtilityService()
 throws  ICxServerError;
  ITracingEnumeration IgetAllTraceObjects()
 throws  ICxServerError;
  IInterchangeTraceInfo IgetTraceObject(String name, String userName)
 throws  ICxServerError;
  ICollaboration IloadCollaboration(String name)
 throws  ICxServerError;
  ICollaboration IgetCollaboration(String name)
 throws  ICxServerError;
  IRunTimeEntity IgetRunTimeEntity(String name)
 throws  ICxServerError;
  IConnector IgetConnector(String name)
 throws  ICxServerError;
  IDomainStateManager IgetDomainStateManager()
 throws  ICxServerError;
  IMonitorManager IgetMonitorManager()
 throws  ICxServerError;
  /**
   * The collaboration is passed as an object reference, unlike the name-based load and get calls
   * above, and terminate follows it on the wire as a CORBA boolean.
   */
  void IunloadCollaboration(ICollaboration colab, boolean terminate)
 throws  ICxServerError;
  IStringEnumeration IgetCollaborations()
 throws  ICxServerError;
  ISubmission IgetSubmissionManager()
 throws  ICxServerError;
  ICxConfig IgetCxConfig()
 throws  ICwServerException;
  ICxFlowTracing IgetFlowTracing()
 throws  ICwServerException;
  IMapService IgetMapService()
 throws  ICxServerError;
  void IshutdownGraceful();
  void IshutdownImmediate();
  boolean IshutdownComplete();
  boolean IserverUp();
  IControllerWrapper IgetConnController(String type)
 throws  ICxServerError;
  /**
   * Both memory figures are Java long values and travel as 64-bit CORBA long long values.
   */
  long IfreeMemory();
  long ItotalMemory();
  String Iuptime();
  String IgetConfiguredMessaging();
  /**
   * This return type and the next come from IdlTestStubs rather than PrideTia.
   */
  ItIProcessTestDriver ItIgetProcessTestDriver();
  IconnectionCache IgetConnectionCache();
  IBOFormatter IgetBOFormatter()
 throws  ICxServerError;
  IBenchCoordinator IgetBenchCoordinator(String benchName)
 throws  ICwServerException;
} // interface IEngineOperations
