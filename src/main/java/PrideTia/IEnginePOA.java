/*
 * Acts as the server-side skeleton for the CORBA interface IEngine: the ORB calls _invoke with an
 * operation name and a request stream, and the servant answers with a reply stream. The static
 * _methods table maps the name to an interface group and an operation index. The static _invoke
 * switch then reads the arguments, calls the matching abstract method on the concrete subclass and
 * writes the result. A declared ICxServerError or ICwServerException becomes an exception reply
 * through its helper, and unknown names or indices raise BAD_OPERATION. The table, the ids array
 * and the switch must stay in step with IEngineOperations.
 */
package PrideTia;

import IdlTestStubs.IconnectionCache;
import IdlTestStubs.IconnectionCacheHelper;
import IdlTestStubs.ItIProcessTestDriver;
import IdlTestStubs.ItIProcessTestDriverHelper;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Java mapping of interface IEngine.
 */

public abstract class IEnginePOA extends Servant
  implements InvokeHandler, IEngineOperations
{
  /**
   * Gets this servant's object reference from Servant._this_object and converts it to the typed
   * IEngine through IEngineHelper.narrow, so local code can use it like any remote reference.
   */
  public IEngine _this()
  {
    return IEngineHelper.narrow(_this_object());
  }

  /**
   * Same conversion, but the ORB is passed explicitly, for a servant that is not yet associated
   * with one.
   */
  public IEngine _this(ORB orb)
  {
    return IEngineHelper.narrow(_this_object(orb));
  }

  /**
   * Returns the same repository id whatever POA and object id are given. Each call gets its own
   * copy of the shared static array, so a caller that modifies it changes no later call.
   */
  public String[] _all_interfaces(POA poa, byte[] objectId)
  {
    return __ids.clone();
  } // _all_interfaces()

  /**
   * The only repository id this servant reports; _all_interfaces hands out clones of this array.
   */
  private static String[] __ids =
  {
    "IDL:PrideTia/IEngine:1.0"
  };

  /**
   * Maps each operation name a request may carry to an int pair: element 0 selects the interface
   * group in _invoke, and only 0 is used; element 1 is the case index in the static _invoke
   * switch. The table is filled once in the static block and only read afterwards.
   */
  private static Dictionary _methods = new Hashtable();

  /**
   * Indices run from 0 to 37 with no gaps and match the case labels below. A new operation needs
   * an entry here, a case there and an abstract method, or requests for it end in BAD_OPERATION.
   */
  static
  {
    _methods.put("IgetServerVersion", new int[]{0, 0});
    _methods.put("IfindRunningObjects", new int[]{0, 1});
    _methods.put("IobjectIsUpdated", new int[]{0, 2});
    _methods.put("IgetInterchangeObject", new int[]{0, 3});
    _methods.put("Iload", new int[]{0, 4});
    _methods.put("Irelease", new int[]{0, 5});
    _methods.put("Iunload", new int[]{0, 6});
    _methods.put("IgetRepositorySession", new int[]{0, 7});
    _methods.put("IgetBusObjSpecSession", new int[]{0, 8});
    _methods.put("IgetRelationshipServices", new int[]{0, 9});
    _methods.put("IgetUtilityService", new int[]{0, 10});
    _methods.put("IgetAllTraceObjects", new int[]{0, 11});
    _methods.put("IgetTraceObject", new int[]{0, 12});
    _methods.put("IloadCollaboration", new int[]{0, 13});
    _methods.put("IgetCollaboration", new int[]{0, 14});
    _methods.put("IgetRunTimeEntity", new int[]{0, 15});
    _methods.put("IgetConnector", new int[]{0, 16});
    _methods.put("IgetDomainStateManager", new int[]{0, 17});
    _methods.put("IgetMonitorManager", new int[]{0, 18});
    _methods.put("IunloadCollaboration", new int[]{0, 19});
    _methods.put("IgetCollaborations", new int[]{0, 20});
    _methods.put("IgetSubmissionManager", new int[]{0, 21});
    _methods.put("IgetCxConfig", new int[]{0, 22});
    _methods.put("IgetFlowTracing", new int[]{0, 23});
    _methods.put("IgetMapService", new int[]{0, 24});
    _methods.put("IshutdownGraceful", new int[]{0, 25});
    _methods.put("IshutdownImmediate", new int[]{0, 26});
    _methods.put("IshutdownComplete", new int[]{0, 27});
    _methods.put("IserverUp", new int[]{0, 28});
    _methods.put("IgetConnController", new int[]{0, 29});
    _methods.put("IfreeMemory", new int[]{0, 30});
    _methods.put("ItotalMemory", new int[]{0, 31});
    _methods.put("Iuptime", new int[]{0, 32});
    _methods.put("IgetConfiguredMessaging", new int[]{0, 33});
    _methods.put("ItIgetProcessTestDriver", new int[]{0, 34});
    _methods.put("IgetConnectionCache", new int[]{0, 35});
    _methods.put("IgetBOFormatter", new int[]{0, 36});
    _methods.put("IgetBenchCoordinator", new int[]{0, 37});
  }

  /**
   * Entry point the ORB calls for each request. Example: a request named Iload finds {0, 4}. Group
   * 0 passes index 4 to the static dispatcher, which reads one string and calls Iload on this
   * servant. The result is a normal reply, or an exception reply carrying the ICxServerError.
   */
  public OutputStream _invoke(String method, InputStream input,
                              ResponseHandler handler)
  {
    int[] methodCode = (int[])_methods.get(method);
    if (methodCode == null)
    {
      // An operation name absent from the table gets the CORBA system exception BAD_OPERATION
      // instead of a reply stream.
      throw new BAD_OPERATION();
    }
    
    // The first element picks the interface group; this servant serves only IEngine, group 0.
    switch(methodCode[0])
    {
      case 0: // PrideTia/IEngine
      {
        // Passes this servant as the target; the static overload accepts any IEngineOperations, so
        // another implementation could be dispatched the same way.
        return _invoke(this, methodCode[1], input, handler);
      }

      default:
      {
        // No table entry has a group other than 0, so this is reached only if such an entry is
        // added.
        throw new BAD_OPERATION();
      }
    }
  } // _invoke()

  /**
   * Reads the in-parameters from _input in declared order, calls targetThis, then asks handler for
   * a reply stream and writes the result into it. Arguments must be read before the call, and the
   * reply must be created only after the call returns, so that a caught exception can still get an
   * exception reply instead.
   */
  public static OutputStream _invoke(IEngineOperations targetThis,
                                     int operationIndex, InputStream _input,
                                     ResponseHandler handler)
  {
    // Each case that ends in break has assigned a reply or exception-reply stream here; a case
    // that throws leaves without returning it.
    OutputStream _output = null;
    switch (operationIndex)
    {
      case 0: // IgetServerVersion
      {
        String _result;
        _result = targetThis.IgetServerVersion();
        _output = handler.createReply();
        // Strings and other primitive results are written directly on the stream; object and array
        // results go through their Helper classes.
        _output.write_string(_result);
        break;
      }

      case 1: // IfindRunningObjects
      {
        IInterchangeObject[] _result;
        _result = targetThis.IfindRunningObjects();
        _output = handler.createReply();
        IInterchangeObjArrayHelper.write(_output, _result);
        break;
      }

      case 2: // IobjectIsUpdated
      {
        // Arguments are read outside the try, so a failure while reading them is not turned into
        // an ICxServerError reply and leaves _invoke as a runtime exception.
        String name = _input.read_string();
        try
        {
          targetThis.IobjectIsUpdated(name);
          // A void operation sends an empty normal reply, which alone tells the caller the call
          // succeeded.
          _output = handler.createReply();
        }
        catch (ICxServerError ex)
        {
          // The caught ICxServerError is written with its helper into an exception reply, so the
          // caller receives it as a user exception and not as a system exception.
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 3: // IgetInterchangeObject
      {
        String name = _input.read_string();
        try
        {
          IInterchangeObject _result;
          _result = targetThis.IgetInterchangeObject(name);
          _output = handler.createReply();
          IInterchangeObjectHelper.write(_output, _result);
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 4: // Iload
      {
        String name = _input.read_string();
        try
        {
          targetThis.Iload(name);
          _output = handler.createReply();
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 5: // Irelease
      {
        // Reads a plain CORBA object reference; nothing narrows it here, so Irelease receives it
        // as org.omg.CORBA.Object.
        org.omg.CORBA.Object obj = _input.read_Object();
        try
        {
          targetThis.Irelease(obj);
          _output = handler.createReply();
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 6: // Iunload
      {
        String name = _input.read_string();
        try
        {
          targetThis.Iunload(name);
          _output = handler.createReply();
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 7: // IgetRepositorySession
      {
        // The two strings are read in declared order, language then version; the stream carries no
        // names, so swapping these reads would hand each value to the wrong parameter.
        String language = _input.read_string();
        String version = _input.read_string();
        try
        {
          IReposSession _result;
          _result = targetThis.IgetRepositorySession(language, version);
          _output = handler.createReply();
          IReposSessionHelper.write(_output, _result);
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 8: // IgetBusObjSpecSession
      {
        String objectName = _input.read_string();
        String userId = _input.read_string();
        try
        {
          IBusObjSpecSession _result;
          _result = targetThis.IgetBusObjSpecSession(objectName, userId);
          _output = handler.createReply();
          IBusObjSpecSessionHelper.write(_output, _result);
        }
        catch (ICwServerException ex)
        {
          _output = handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, ex);
        }
        break;
      }

      case 9: // IgetRelationshipServices
      {
        String name = _input.read_string();
        String language = _input.read_string();
        try
        {
          IRelationshipServices _result;
          _result = targetThis.IgetRelationshipServices(name, language);
          _output = handler.createReply();
          IRelationshipServicesHelper.write(_output, _result);
        }
        catch (ICwServerException ex)
        {
          _output = handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, ex);
        }
        break;
      }

      case 10: // IgetUtilityService
      {
        // Operations without parameters read nothing from _input; the try guards the call and the
        // writing of its result.
        try
        {
          IUtilityService _result;
          _result = targetThis.IgetUtilityService();
          _output = handler.createReply();
          IUtilityServiceHelper.write(_output, _result);
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 11: // IgetAllTraceObjects
      {
        try
        {
          ITracingEnumeration _result;
          _result = targetThis.IgetAllTraceObjects();
          _output = handler.createReply();
          ITracingEnumerationHelper.write(_output, _result);
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 12: // IgetTraceObject
      {
        String name = _input.read_string();
        String userName = _input.read_string();
        try
        {
          IInterchangeTraceInfo _result;
          _result = targetThis.IgetTraceObject(name, userName);
          _output = handler.createReply();
          IInterchangeTraceInfoHelper.write(_output, _result);
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 13: // IloadCollaboration
      {
        String name = _input.read_string();
        try
        {
          ICollaboration _result;
          _result = targetThis.IloadCollaboration(name);
          _output = handler.createReply();
          ICollaborationHelper.write(_output, _result);
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 14: // IgetCollaboration
      {
        String name = _input.read_string();
        try
        {
          ICollaboration _result;
          _result = targetThis.IgetCollaboration(name);
          _output = handler.createReply();
          ICollaborationHelper.write(_output, _result);
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 15: // IgetRunTimeEntity
      {
        String name = _input.read_string();
        try
        {
          IRunTimeEntity _result;
          _result = targetThis.IgetRunTimeEntity(name);
          _output = handler.createReply();
          IRunTimeEntityHelper.write(_output, _result);
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 16: // IgetConnector
      {
        String name = _input.read_string();
        try
        {
          IConnector _result;
          _result = targetThis.IgetConnector(name);
          _output = handler.createReply();
          IConnectorHelper.write(_output, _result);
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 17: // IgetDomainStateManager
      {
        try
        {
          IDomainStateManager _result;
          _result = targetThis.IgetDomainStateManager();
          _output = handler.createReply();
          IDomainStateManagerHelper.write(_output, _result);
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 18: // IgetMonitorManager
      {
        try
        {
          IMonitorManager _result;
          _result = targetThis.IgetMonitorManager();
          _output = handler.createReply();
          IMonitorManagerHelper.write(_output, _result);
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 19: // IunloadCollaboration
      {
        // Reads the ICollaboration reference with its helper before the boolean, matching the
        // parameter order of IunloadCollaboration.
        ICollaboration colab = ICollaborationHelper.read(_input);
        boolean terminate = _input.read_boolean();
        try
        {
          targetThis.IunloadCollaboration(colab, terminate);
          _output = handler.createReply();
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 20: // IgetCollaborations
      {
        try
        {
          IStringEnumeration _result;
          _result = targetThis.IgetCollaborations();
          _output = handler.createReply();
          IStringEnumerationHelper.write(_output, _result);
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 21: // IgetSubmissionManager
      {
        try
        {
          ISubmission _result;
          _result = targetThis.IgetSubmissionManager();
          _output = handler.createReply();
          ISubmissionHelper.write(_output, _result);
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 22: // IgetCxConfig
      {
        try
        {
          ICxConfig _result;
          _result = targetThis.IgetCxConfig();
          _output = handler.createReply();
          ICxConfigHelper.write(_output, _result);
        }
        catch (ICwServerException ex)
        {
          _output = handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, ex);
        }
        break;
      }

      case 23: // IgetFlowTracing
      {
        try
        {
          ICxFlowTracing _result;
          _result = targetThis.IgetFlowTracing();
          _output = handler.createReply();
          ICxFlowTracingHelper.write(_output, _result);
        }
        catch (ICwServerException ex)
        {
          _output = handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, ex);
        }
        break;
      }

      case 24: // IgetMapService
      {
        try
        {
          IMapService _result;
          _result = targetThis.IgetMapService();
          _output = handler.createReply();
          IMapServiceHelper.write(_output, _result);
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 25: // IshutdownGraceful
      {
        // Shutdown and the other operations without a throws clause have no try; any exception
        // from the call leaves _invoke uncaught, before a reply stream is created.
        targetThis.IshutdownGraceful();
        _output = handler.createReply();
        break;
      }

      case 26: // IshutdownImmediate
      {
        targetThis.IshutdownImmediate();
        _output = handler.createReply();
        break;
      }

      case 27: // IshutdownComplete
      {
        boolean _result;
        _result = targetThis.IshutdownComplete();
        _output = handler.createReply();
        // The boolean result is written as a single CORBA boolean.
        _output.write_boolean(_result);
        break;
      }

      case 28: // IserverUp
      {
        boolean _result;
        _result = targetThis.IserverUp();
        _output = handler.createReply();
        _output.write_boolean(_result);
        break;
      }

      case 29: // IgetConnController
      {
        String type = _input.read_string();
        try
        {
          IControllerWrapper _result;
          _result = targetThis.IgetConnController(type);
          _output = handler.createReply();
          IControllerWrapperHelper.write(_output, _result);
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 30: // IfreeMemory
      {
        long _result;
        _result = targetThis.IfreeMemory();
        _output = handler.createReply();
        // Java long maps to the 64-bit CORBA long long, so the value is written in full.
        _output.write_longlong(_result);
        break;
      }

      case 31: // ItotalMemory
      {
        long _result;
        _result = targetThis.ItotalMemory();
        _output = handler.createReply();
        _output.write_longlong(_result);
        break;
      }

      case 32: // Iuptime
      {
        String _result;
        _result = targetThis.Iuptime();
        _output = handler.createReply();
        _output.write_string(_result);
        break;
      }

      case 33: // IgetConfiguredMessaging
      {
        String _result;
        _result = targetThis.IgetConfiguredMessaging();
        _output = handler.createReply();
        _output.write_string(_result);
        break;
      }

      case 34: // ItIgetProcessTestDriver
      {
        ItIProcessTestDriver _result;
        // No checked exception is declared for this call, so, as with the shutdown calls, nothing
        // is caught here.
        _result = targetThis.ItIgetProcessTestDriver();
        _output = handler.createReply();
        ItIProcessTestDriverHelper.write(_output, _result);
        break;
      }

      case 35: // IgetConnectionCache
      {
        IconnectionCache _result;
        _result = targetThis.IgetConnectionCache();
        _output = handler.createReply();
        IconnectionCacheHelper.write(_output, _result);
        break;
      }

      case 36: // IgetBOFormatter
      {
        try
        {
          IBOFormatter _result;
          _result = targetThis.IgetBOFormatter();
          _output = handler.createReply();
          IBOFormatterHelper.write(_output, _result);
        }
        catch (ICxServerError ex)
        {
          _output = handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, ex);
        }
        break;
      }

      case 37: // IgetBenchCoordinator
      {
        String benchName = _input.read_string();
        try
        {
          IBenchCoordinator _result;
          _result = targetThis.IgetBenchCoordinator(benchName);
          _output = handler.createReply();
          IBenchCoordinatorHelper.write(_output, _result);
        }
        catch (ICwServerException ex)
        {
          _output = handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, ex);
        }
        break;
      }

      default:
      {
        // Reached only when the static method is called directly with an index outside 0 to 37;
        // the name table never yields one.
        throw new BAD_OPERATION();
      }
    }
    // Returns the normal or exception reply assigned by the case that ran.
    return _output;
  } // _invoke

  /**
   * Restates every IEngineOperations method as abstract, in reverse order; a concrete servant
   * subclass implements all 38, and the dispatcher reaches them through targetThis.
   */
  public abstract IBenchCoordinator IgetBenchCoordinator(String benchName)
 throws  ICwServerException;
  public abstract IBOFormatter IgetBOFormatter()
 throws  ICxServerError;
  public abstract IconnectionCache IgetConnectionCache();
  public abstract ItIProcessTestDriver ItIgetProcessTestDriver();
  public abstract String IgetConfiguredMessaging();
  public abstract String Iuptime();
  public abstract long ItotalMemory();
  public abstract long IfreeMemory();
  public abstract IControllerWrapper IgetConnController(String type)
 throws  ICxServerError;
  public abstract boolean IserverUp();
  public abstract boolean IshutdownComplete();
  public abstract void IshutdownImmediate();
  public abstract void IshutdownGraceful();
  public abstract IMapService IgetMapService()
 throws  ICxServerError;
  public abstract ICxFlowTracing IgetFlowTracing()
 throws  ICwServerException;
  public abstract ICxConfig IgetCxConfig()
 throws  ICwServerException;
  public abstract ISubmission IgetSubmissionManager()
 throws  ICxServerError;
  public abstract IStringEnumeration IgetCollaborations()
 throws  ICxServerError;
  public abstract void IunloadCollaboration(ICollaboration colab, boolean terminate)
 throws  ICxServerError;
  public abstract IMonitorManager IgetMonitorManager()
 throws  ICxServerError;
  public abstract IDomainStateManager IgetDomainStateManager()
 throws  ICxServerError;
  public abstract IConnector IgetConnector(String name)
 throws  ICxServerError;
  public abstract IRunTimeEntity IgetRunTimeEntity(String name)
 throws  ICxServerError;
  public abstract ICollaboration IgetCollaboration(String name)
 throws  ICxServerError;
  public abstract ICollaboration IloadCollaboration(String name)
 throws  ICxServerError;
  public abstract IInterchangeTraceInfo IgetTraceObject(String name, String userName)
 throws  ICxServerError;
  public abstract ITracingEnumeration IgetAllTraceObjects()
 throws  ICxServerError;
  public abstract IUtilityService IgetUtilityService()
 throws  ICxServerError;
  public abstract IRelationshipServices IgetRelationshipServices(String name, String language)
 throws  ICwServerException;
  public abstract IBusObjSpecSession IgetBusObjSpecSession(String objectName, String userId)
 throws  ICwServerException;
  public abstract IReposSession IgetRepositorySession(String language, String version)
 throws  ICxServerError;
  public abstract void Iunload(String name)
 throws  ICxServerError;
  public abstract void Irelease(org.omg.CORBA.Object obj)
 throws  ICxServerError;
  public abstract void Iload(String name)
 throws  ICxServerError;
  public abstract IInterchangeObject IgetInterchangeObject(String name)
 throws  ICxServerError;
  public abstract void IobjectIsUpdated(String name)
 throws  ICxServerError;
  public abstract IInterchangeObject[] IfindRunningObjects();
  public abstract String IgetServerVersion();
} // class IEnginePOA
