/*
 * Describes the gRPC service odbc.v1.MDBService, which has seven methods. Each method gets a
 * MethodDescriptor that is built on first use and then cached; it pairs the full method name with
 * protobuf marshallers for the request and response types. Servers subclass MDBServiceImplBase and
 * register it through bindService, which sends each incoming call through a MethodHandlers
 * instance chosen by a METHODID constant. Clients get an async, blocking or future stub over a
 * Channel, and every stub call hands the same cached descriptor to the channel. All the lazy
 * caches lock on the MDBServiceGrpc class, so each descriptor is built at most once per loaded
 * class.
 */
package odbc.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

public final class MDBServiceGrpc {

  /**
   * The class holds only static members and nested types, so no instance is ever created.
   */
  private MDBServiceGrpc() {}

  /**
   * This name prefixes every RpcMethod annotation and names the ServiceDescriptor. The descriptor
   * builders repeat the same text as a literal, so both places must change together.
   */
  public static final String SERVICE_NAME = "odbc.v1.MDBService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<odbc.v1.Odbc.InitializationRequest,
      odbc.v1.Odbc.authPacket> getInitializeConnectionMethod;

  /**
   * Returns the unary InitializeConnection descriptor, which maps an InitializationRequest to an
   * authPacket, building it on the first call only. The full name comes out as
   * "odbc.v1.MDBService/InitializeConnection", which must match the annotation above and the name
   * the server registers.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "InitializeConnection",
      requestType = odbc.v1.Odbc.InitializationRequest.class,
      responseType = odbc.v1.Odbc.authPacket.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<odbc.v1.Odbc.InitializationRequest,
      odbc.v1.Odbc.authPacket> getInitializeConnectionMethod() {
    // A local copy means the volatile field is read only once on the fast path, after the
    // descriptor has been published.
    io.grpc.MethodDescriptor<odbc.v1.Odbc.InitializationRequest, odbc.v1.Odbc.authPacket> getInitializeConnectionMethod;
    // First check, without the lock: once the field is set, callers return at once and never
    // contend for the class lock.
    if ((getInitializeConnectionMethod = MDBServiceGrpc.getInitializeConnectionMethod) == null) {
      synchronized (MDBServiceGrpc.class) {
        // Second check, under the lock: another thread may have built and stored the descriptor
        // between the first check and taking the lock, and this check stops a second build.
        if ((getInitializeConnectionMethod = MDBServiceGrpc.getInitializeConnectionMethod) == null) {
          // The volatile field is written only after build() has returned a complete descriptor,
          // so readers on the fast path never see one that is half set up. The marshallers parse
          // incoming bytes by using the default instance of each message type as a prototype.
          MDBServiceGrpc.getInitializeConnectionMethod = getInitializeConnectionMethod = 
              io.grpc.MethodDescriptor.<odbc.v1.Odbc.InitializationRequest, odbc.v1.Odbc.authPacket>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "odbc.v1.MDBService", "InitializeConnection"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  odbc.v1.Odbc.InitializationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  odbc.v1.Odbc.authPacket.getDefaultInstance()))
              .setSchemaDescriptor(new MDBServiceMethodDescriptorSupplier("InitializeConnection"))
              .build();
        }
      }
    }
    // Every caller gets the same descriptor instance from here on.
    return getInitializeConnectionMethod;
  }

  private static volatile io.grpc.MethodDescriptor<odbc.v1.Odbc.XactRequest,
      odbc.v1.Odbc.XactResponse> getBeginMethod;

  /**
   * Same lazy, double-checked pattern as above, for the unary Begin method, which maps XactRequest
   * to XactResponse.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Begin",
      requestType = odbc.v1.Odbc.XactRequest.class,
      responseType = odbc.v1.Odbc.XactResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<odbc.v1.Odbc.XactRequest,
      odbc.v1.Odbc.XactResponse> getBeginMethod() {
    io.grpc.MethodDescriptor<odbc.v1.Odbc.XactRequest, odbc.v1.Odbc.XactResponse> getBeginMethod;
    if ((getBeginMethod = MDBServiceGrpc.getBeginMethod) == null) {
      synchronized (MDBServiceGrpc.class) {
        if ((getBeginMethod = MDBServiceGrpc.getBeginMethod) == null) {
          MDBServiceGrpc.getBeginMethod = getBeginMethod = 
              io.grpc.MethodDescriptor.<odbc.v1.Odbc.XactRequest, odbc.v1.Odbc.XactResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "odbc.v1.MDBService", "Begin"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  odbc.v1.Odbc.XactRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  odbc.v1.Odbc.XactResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MDBServiceMethodDescriptorSupplier("Begin"))
              .build();
        }
      }
    }
    return getBeginMethod;
  }

  private static volatile io.grpc.MethodDescriptor<odbc.v1.Odbc.authPacket,
      odbc.v1.Odbc.CloseResponse> getCloseMethod;

  /**
   * Close takes an authPacket, just as CloseQuery does. With request types identical, only the
   * full method name tells the two calls apart on the wire.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Close",
      requestType = odbc.v1.Odbc.authPacket.class,
      responseType = odbc.v1.Odbc.CloseResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<odbc.v1.Odbc.authPacket,
      odbc.v1.Odbc.CloseResponse> getCloseMethod() {
    io.grpc.MethodDescriptor<odbc.v1.Odbc.authPacket, odbc.v1.Odbc.CloseResponse> getCloseMethod;
    if ((getCloseMethod = MDBServiceGrpc.getCloseMethod) == null) {
      synchronized (MDBServiceGrpc.class) {
        if ((getCloseMethod = MDBServiceGrpc.getCloseMethod) == null) {
          MDBServiceGrpc.getCloseMethod = getCloseMethod = 
              io.grpc.MethodDescriptor.<odbc.v1.Odbc.authPacket, odbc.v1.Odbc.CloseResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "odbc.v1.MDBService", "Close"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  odbc.v1.Odbc.authPacket.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  odbc.v1.Odbc.CloseResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MDBServiceMethodDescriptorSupplier("Close"))
              .build();
        }
      }
    }
    return getCloseMethod;
  }

  private static volatile io.grpc.MethodDescriptor<odbc.v1.Odbc.ExecRequest,
      odbc.v1.Odbc.ExecResponse> getExecMethod;

  /**
   * Lazily builds the unary Exec descriptor, which maps ExecRequest to ExecResponse, in the same
   * way as the other getters.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Exec",
      requestType = odbc.v1.Odbc.ExecRequest.class,
      responseType = odbc.v1.Odbc.ExecResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<odbc.v1.Odbc.ExecRequest,
      odbc.v1.Odbc.ExecResponse> getExecMethod() {
    io.grpc.MethodDescriptor<odbc.v1.Odbc.ExecRequest, odbc.v1.Odbc.ExecResponse> getExecMethod;
    if ((getExecMethod = MDBServiceGrpc.getExecMethod) == null) {
      synchronized (MDBServiceGrpc.class) {
        if ((getExecMethod = MDBServiceGrpc.getExecMethod) == null) {
          MDBServiceGrpc.getExecMethod = getExecMethod = 
              io.grpc.MethodDescriptor.<odbc.v1.Odbc.ExecRequest, odbc.v1.Odbc.ExecResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "odbc.v1.MDBService", "Exec"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  odbc.v1.Odbc.ExecRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  odbc.v1.Odbc.ExecResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MDBServiceMethodDescriptorSupplier("Exec"))
              .build();
        }
      }
    }
    return getExecMethod;
  }

  private static volatile io.grpc.MethodDescriptor<odbc.v1.Odbc.QueryRequest,
      odbc.v1.Odbc.QueryResponse> getQueryMethod;

  /**
   * Query is SERVER_STREAMING: one QueryRequest, any number of QueryResponse messages. The type is
   * set both in the annotation and in the builder below, and the two must agree.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Query",
      requestType = odbc.v1.Odbc.QueryRequest.class,
      responseType = odbc.v1.Odbc.QueryResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<odbc.v1.Odbc.QueryRequest,
      odbc.v1.Odbc.QueryResponse> getQueryMethod() {
    io.grpc.MethodDescriptor<odbc.v1.Odbc.QueryRequest, odbc.v1.Odbc.QueryResponse> getQueryMethod;
    if ((getQueryMethod = MDBServiceGrpc.getQueryMethod) == null) {
      synchronized (MDBServiceGrpc.class) {
        if ((getQueryMethod = MDBServiceGrpc.getQueryMethod) == null) {
          MDBServiceGrpc.getQueryMethod = getQueryMethod = 
              io.grpc.MethodDescriptor.<odbc.v1.Odbc.QueryRequest, odbc.v1.Odbc.QueryResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(
                  "odbc.v1.MDBService", "Query"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  odbc.v1.Odbc.QueryRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  odbc.v1.Odbc.QueryResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MDBServiceMethodDescriptorSupplier("Query"))
              .build();
        }
      }
    }
    return getQueryMethod;
  }

  private static volatile io.grpc.MethodDescriptor<odbc.v1.Odbc.authPacket,
      odbc.v1.Odbc.CloseQueryResponse> getCloseQueryMethod;

  /**
   * Lazily builds the unary CloseQuery descriptor. Its request type is authPacket, shared with
   * Close.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CloseQuery",
      requestType = odbc.v1.Odbc.authPacket.class,
      responseType = odbc.v1.Odbc.CloseQueryResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<odbc.v1.Odbc.authPacket,
      odbc.v1.Odbc.CloseQueryResponse> getCloseQueryMethod() {
    io.grpc.MethodDescriptor<odbc.v1.Odbc.authPacket, odbc.v1.Odbc.CloseQueryResponse> getCloseQueryMethod;
    if ((getCloseQueryMethod = MDBServiceGrpc.getCloseQueryMethod) == null) {
      synchronized (MDBServiceGrpc.class) {
        if ((getCloseQueryMethod = MDBServiceGrpc.getCloseQueryMethod) == null) {
          MDBServiceGrpc.getCloseQueryMethod = getCloseQueryMethod = 
              io.grpc.MethodDescriptor.<odbc.v1.Odbc.authPacket, odbc.v1.Odbc.CloseQueryResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "odbc.v1.MDBService", "CloseQuery"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  odbc.v1.Odbc.authPacket.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  odbc.v1.Odbc.CloseQueryResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MDBServiceMethodDescriptorSupplier("CloseQuery"))
              .build();
        }
      }
    }
    return getCloseQueryMethod;
  }

  private static volatile io.grpc.MethodDescriptor<odbc.v1.Odbc.LoadRequest,
      odbc.v1.Odbc.LoadResponse> getLoadMethod;

  /**
   * Load is CLIENT_STREAMING: the client sends any number of LoadRequest messages and gets one
   * LoadResponse after it half-closes.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Load",
      requestType = odbc.v1.Odbc.LoadRequest.class,
      responseType = odbc.v1.Odbc.LoadResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
  public static io.grpc.MethodDescriptor<odbc.v1.Odbc.LoadRequest,
      odbc.v1.Odbc.LoadResponse> getLoadMethod() {
    io.grpc.MethodDescriptor<odbc.v1.Odbc.LoadRequest, odbc.v1.Odbc.LoadResponse> getLoadMethod;
    if ((getLoadMethod = MDBServiceGrpc.getLoadMethod) == null) {
      synchronized (MDBServiceGrpc.class) {
        if ((getLoadMethod = MDBServiceGrpc.getLoadMethod) == null) {
          MDBServiceGrpc.getLoadMethod = getLoadMethod = 
              io.grpc.MethodDescriptor.<odbc.v1.Odbc.LoadRequest, odbc.v1.Odbc.LoadResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(generateFullMethodName(
                  "odbc.v1.MDBService", "Load"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  odbc.v1.Odbc.LoadRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  odbc.v1.Odbc.LoadResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MDBServiceMethodDescriptorSupplier("Load"))
              .build();
        }
      }
    }
    return getLoadMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static MDBServiceStub newStub(io.grpc.Channel channel) {
    // Each call returns a new stub on the given channel with default CallOptions. Responses come
    // back through callbacks, and this is the only stub that can start Load.
    return new MDBServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static MDBServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Calls on this stub block the calling thread until a result or an error arrives.
    return new MDBServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static MDBServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Calls on this stub return futures at once. Only the unary methods are present, so Query and
    // Load need one of the other stubs.
    return new MDBServiceFutureStub(channel);
  }

  /**
   * Server-side base class: every method starts by answering UNIMPLEMENTED. A subclass overrides
   * the methods it serves and passes itself to a server through bindService.
   */
  public static abstract class MDBServiceImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * Initializes the connection.
     * </pre>
     */
    public void initializeConnection(odbc.v1.Odbc.InitializationRequest request,
        io.grpc.stub.StreamObserver<odbc.v1.Odbc.authPacket> responseObserver) {
      // The default replies to the client with UNIMPLEMENTED status for this method and never
      // reads the request.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInitializeConnectionMethod(), responseObserver);
    }

    /**
     * <pre>
     * Invoked when the client is about to create
     * transactions.
     * </pre>
     */
    public void begin(odbc.v1.Odbc.XactRequest request,
        io.grpc.stub.StreamObserver<odbc.v1.Odbc.XactResponse> responseObserver) {
      // Left alone, Begin fails with UNIMPLEMENTED. An override must finish the call through
      // responseObserver, with onNext and then onCompleted, or with onError.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getBeginMethod(), responseObserver);
    }

    public void close(odbc.v1.Odbc.authPacket request,
        io.grpc.stub.StreamObserver<odbc.v1.Odbc.CloseResponse> responseObserver) {
      // Default reply for Close is UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCloseMethod(), responseObserver);
    }

    /**
     * <pre>
     * Sends an "Exec" request executing a statement.
     * </pre>
     */
    public void exec(odbc.v1.Odbc.ExecRequest request,
        io.grpc.stub.StreamObserver<odbc.v1.Odbc.ExecResponse> responseObserver) {
      // Default reply for Exec is UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getExecMethod(), responseObserver);
    }

    /**
     * <pre>
     * Invoked when the client is about to read
     * the result stored in a resultset received
     * after query execution
     * </pre>
     */
    public void query(odbc.v1.Odbc.QueryRequest request,
        io.grpc.stub.StreamObserver<odbc.v1.Odbc.QueryResponse> responseObserver) {
      // The unary helper only needs the descriptor and the response observer, so it also serves
      // this server-streaming method. An override may call onNext once per QueryResponse before
      // onCompleted.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryMethod(), responseObserver);
    }

    public void closeQuery(odbc.v1.Odbc.authPacket request,
        io.grpc.stub.StreamObserver<odbc.v1.Odbc.CloseQueryResponse> responseObserver) {
      // Default reply for CloseQuery is UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCloseQueryMethod(), responseObserver);
    }

    /**
     * <pre>
     * Bulk operations
     * </pre>
     */
    public io.grpc.stub.StreamObserver<odbc.v1.Odbc.LoadRequest> load(
        io.grpc.stub.StreamObserver<odbc.v1.Odbc.LoadResponse> responseObserver) {
      // For client streaming, the server returns the observer that will receive the client's
      // LoadRequest messages. The unimplemented helper sends the error and returns an observer
      // that discards whatever the client sends.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getLoadMethod(), responseObserver);
    }

    /**
     * Pairs each descriptor with a call handler whose kind matches the descriptor type. That
     * handler then calls the MethodHandlers invoke overload for that kind. For example, Load goes
     * through asyncClientStreamingCall, which calls invoke(responseObserver), which reaches the
     * METHODID_LOAD case. If a descriptor's type, the wrapper and the id do not agree, the call
     * reaches the AssertionError in MethodHandlers. The method is final so that subclasses cannot
     * change this routing.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getInitializeConnectionMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                odbc.v1.Odbc.InitializationRequest,
                odbc.v1.Odbc.authPacket>(
                  this, METHODID_INITIALIZE_CONNECTION)))
          .addMethod(
            getBeginMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                odbc.v1.Odbc.XactRequest,
                odbc.v1.Odbc.XactResponse>(
                  this, METHODID_BEGIN)))
          .addMethod(
            getCloseMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                odbc.v1.Odbc.authPacket,
                odbc.v1.Odbc.CloseResponse>(
                  this, METHODID_CLOSE)))
          .addMethod(
            getExecMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                odbc.v1.Odbc.ExecRequest,
                odbc.v1.Odbc.ExecResponse>(
                  this, METHODID_EXEC)))
          .addMethod(
            getQueryMethod(),
            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
              new MethodHandlers<
                odbc.v1.Odbc.QueryRequest,
                odbc.v1.Odbc.QueryResponse>(
                  this, METHODID_QUERY)))
          .addMethod(
            getCloseQueryMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                odbc.v1.Odbc.authPacket,
                odbc.v1.Odbc.CloseQueryResponse>(
                  this, METHODID_CLOSE_QUERY)))
          .addMethod(
            getLoadMethod(),
            io.grpc.stub.ServerCalls.asyncClientStreamingCall(
              new MethodHandlers<
                odbc.v1.Odbc.LoadRequest,
                odbc.v1.Odbc.LoadResponse>(
                  this, METHODID_LOAD)))
          .build();
    }
  }

  /**
   * Async client stub: every method returns at once and reports results through a StreamObserver.
   * Instances are immutable; changing options yields a new stub.
   */
  public static final class MDBServiceStub extends io.grpc.stub.AbstractStub<MDBServiceStub> {
    private MDBServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build to make copies that keep the channel but carry different CallOptions.
     */
    private MDBServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with* methods, such as deadlines or call credentials, call this to produce
     * the modified copy, so it must return the same stub class.
     */
    @Override
    protected MDBServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new MDBServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * Initializes the connection.
     * </pre>
     */
    public void initializeConnection(odbc.v1.Odbc.InitializationRequest request,
        io.grpc.stub.StreamObserver<odbc.v1.Odbc.authPacket> responseObserver) {
      // A new ClientCall is created for each invocation with this stub's CallOptions. The single
      // authPacket, or an error status, arrives on responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInitializeConnectionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Invoked when the client is about to create
     * transactions.
     * </pre>
     */
    public void begin(odbc.v1.Odbc.XactRequest request,
        io.grpc.stub.StreamObserver<odbc.v1.Odbc.XactResponse> responseObserver) {
      // Starts a unary Begin call; the XactResponse or the error arrives on responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getBeginMethod(), getCallOptions()), request, responseObserver);
    }

    public void close(odbc.v1.Odbc.authPacket request,
        io.grpc.stub.StreamObserver<odbc.v1.Odbc.CloseResponse> responseObserver) {
      // Starts a unary Close call on a new ClientCall with this stub's options.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCloseMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Sends an "Exec" request executing a statement.
     * </pre>
     */
    public void exec(odbc.v1.Odbc.ExecRequest request,
        io.grpc.stub.StreamObserver<odbc.v1.Odbc.ExecResponse> responseObserver) {
      // Starts a unary Exec call; the ExecResponse or the error arrives on responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getExecMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Invoked when the client is about to read
     * the result stored in a resultset received
     * after query execution
     * </pre>
     */
    public void query(odbc.v1.Odbc.QueryRequest request,
        io.grpc.stub.StreamObserver<odbc.v1.Odbc.QueryResponse> responseObserver) {
      // Sends one QueryRequest; responseObserver gets onNext for each QueryResponse the server
      // streams, then onCompleted or onError.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getQueryMethod(), getCallOptions()), request, responseObserver);
    }

    public void closeQuery(odbc.v1.Odbc.authPacket request,
        io.grpc.stub.StreamObserver<odbc.v1.Odbc.CloseQueryResponse> responseObserver) {
      // Starts a unary CloseQuery call with the given authPacket.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCloseQueryMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Bulk operations
     * </pre>
     */
    public io.grpc.stub.StreamObserver<odbc.v1.Odbc.LoadRequest> load(
        io.grpc.stub.StreamObserver<odbc.v1.Odbc.LoadResponse> responseObserver) {
      // The caller writes LoadRequest messages to the returned observer and then calls onCompleted
      // on it. The server's single LoadResponse, or an error, arrives on responseObserver.
      return io.grpc.stub.ClientCalls.asyncClientStreamingCall(
          getChannel().newCall(getLoadMethod(), getCallOptions()), responseObserver);
    }
  }

  /**
   * Blocking client stub, limited to unary and server-streaming methods; Load, whose client
   * streams requests, is not offered here.
   */
  public static final class MDBServiceBlockingStub extends io.grpc.stub.AbstractStub<MDBServiceBlockingStub> {
    private MDBServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private MDBServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected MDBServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Copies the stub with new CallOptions, as used by AbstractStub's with* methods.
      return new MDBServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Initializes the connection.
     * </pre>
     */
    public odbc.v1.Odbc.authPacket initializeConnection(odbc.v1.Odbc.InitializationRequest request) {
      // Blocks until the server replies. A failing status is thrown as a StatusRuntimeException
      // instead of being returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getInitializeConnectionMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Invoked when the client is about to create
     * transactions.
     * </pre>
     */
    public odbc.v1.Odbc.XactResponse begin(odbc.v1.Odbc.XactRequest request) {
      // Blocks until the Begin reply arrives or the call fails.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getBeginMethod(), getCallOptions(), request);
    }

    public odbc.v1.Odbc.CloseResponse close(odbc.v1.Odbc.authPacket request) {
      // Blocks until the Close reply arrives or the call fails.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCloseMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Sends an "Exec" request executing a statement.
     * </pre>
     */
    public odbc.v1.Odbc.ExecResponse exec(odbc.v1.Odbc.ExecRequest request) {
      // Blocks until the Exec reply arrives or the call fails.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getExecMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Invoked when the client is about to read
     * the result stored in a resultset received
     * after query execution
     * </pre>
     */
    public java.util.Iterator<odbc.v1.Odbc.QueryResponse> query(
        odbc.v1.Odbc.QueryRequest request) {
      // Returns an iterator over the streamed responses. hasNext and next block until the next
      // QueryResponse or the end of the stream, and a failing status is thrown from the iterator.
      // Iteration should go on until hasNext returns false, so that the call ends.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getQueryMethod(), getCallOptions(), request);
    }

    public odbc.v1.Odbc.CloseQueryResponse closeQuery(odbc.v1.Odbc.authPacket request) {
      // Blocks until the CloseQuery reply arrives or the call fails.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCloseQueryMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-based client stub covering the unary methods only.
   */
  public static final class MDBServiceFutureStub extends io.grpc.stub.AbstractStub<MDBServiceFutureStub> {
    private MDBServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private MDBServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected MDBServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Copies the stub with new CallOptions, as used by AbstractStub's with* methods.
      return new MDBServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Initializes the connection.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<odbc.v1.Odbc.authPacket> initializeConnection(
        odbc.v1.Odbc.InitializationRequest request) {
      // The returned future completes with the authPacket, or fails with the call's error status.
      // Cancelling the future cancels the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getInitializeConnectionMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Invoked when the client is about to create
     * transactions.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<odbc.v1.Odbc.XactResponse> begin(
        odbc.v1.Odbc.XactRequest request) {
      // Returns a future for the XactResponse of a Begin call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getBeginMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<odbc.v1.Odbc.CloseResponse> close(
        odbc.v1.Odbc.authPacket request) {
      // Returns a future for the CloseResponse of a Close call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCloseMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Sends an "Exec" request executing a statement.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<odbc.v1.Odbc.ExecResponse> exec(
        odbc.v1.Odbc.ExecRequest request) {
      // Returns a future for the ExecResponse of an Exec call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getExecMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<odbc.v1.Odbc.CloseQueryResponse> closeQuery(
        odbc.v1.Odbc.authPacket request) {
      // Returns a future for the CloseQueryResponse of a CloseQuery call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCloseQueryMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids link each addMethod entry in bindService to a case in MethodHandlers.invoke. They
   * must stay unique, and each one must have a matching case in the invoke overload for its call
   * kind.
   */
  private static final int METHODID_INITIALIZE_CONNECTION = 0;
  private static final int METHODID_BEGIN = 1;
  private static final int METHODID_CLOSE = 2;
  private static final int METHODID_EXEC = 3;
  private static final int METHODID_QUERY = 4;
  private static final int METHODID_CLOSE_QUERY = 5;
  private static final int METHODID_LOAD = 6;

  /**
   * One handler class serves every method by implementing all four ServerCalls handler interfaces.
   * Unary and server-streaming handlers share invoke(request, observer); client-streaming and bidi
   * handlers share invoke(observer). The methodId given at construction chooses the branch.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The object whose overridden methods receive the calls; it is fixed per handler.
     */
    private final MDBServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(MDBServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Reached for unary methods and for Query. The casts are unchecked, and they hold only because
     * bindService pairs each id with the descriptor of matching message types.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_INITIALIZE_CONNECTION:
          serviceImpl.initializeConnection((odbc.v1.Odbc.InitializationRequest) request,
              (io.grpc.stub.StreamObserver<odbc.v1.Odbc.authPacket>) responseObserver);
          break;
        case METHODID_BEGIN:
          serviceImpl.begin((odbc.v1.Odbc.XactRequest) request,
              (io.grpc.stub.StreamObserver<odbc.v1.Odbc.XactResponse>) responseObserver);
          break;
        case METHODID_CLOSE:
          serviceImpl.close((odbc.v1.Odbc.authPacket) request,
              (io.grpc.stub.StreamObserver<odbc.v1.Odbc.CloseResponse>) responseObserver);
          break;
        case METHODID_EXEC:
          serviceImpl.exec((odbc.v1.Odbc.ExecRequest) request,
              (io.grpc.stub.StreamObserver<odbc.v1.Odbc.ExecResponse>) responseObserver);
          break;
        case METHODID_QUERY:
          serviceImpl.query((odbc.v1.Odbc.QueryRequest) request,
              (io.grpc.stub.StreamObserver<odbc.v1.Odbc.QueryResponse>) responseObserver);
          break;
        case METHODID_CLOSE_QUERY:
          serviceImpl.closeQuery((odbc.v1.Odbc.authPacket) request,
              (io.grpc.stub.StreamObserver<odbc.v1.Odbc.CloseQueryResponse>) responseObserver);
          break;
        // Reached if an id arrives through the wrong overload, for example METHODID_LOAD here, or
        // if an id has no case at all.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Reached for client-streaming calls; the observer returned is the one that receives the
     * client's messages.
     */
    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_LOAD:
          // load returns a StreamObserver of LoadRequest. The cast to the erased Req type lets the
          // framework feed it raw request messages.
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.load(
              (io.grpc.stub.StreamObserver<odbc.v1.Odbc.LoadResponse>) responseObserver);
        default:
          // Any id other than METHODID_LOAD, which includes every unary id, fails here.
          throw new AssertionError();
      }
    }
  }

  /**
   * Suppliers that expose the protobuf descriptors of the service and its methods to tools such as
   * server reflection. They are attached as schema descriptors and never affect message encoding.
   */
  private static abstract class MDBServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    MDBServiceBaseDescriptorSupplier() {}

    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // The file descriptor for the proto file that declares the Odbc message types and this
      // service.
      return odbc.v1.Odbc.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looked up by simple name on each call; protobuf returns null if the file has no service of
      // that name.
      return getFileDescriptor().findServiceByName("MDBService");
    }
  }

  /**
   * Attached to the ServiceDescriptor as a whole; it adds nothing to the base lookups.
   */
  private static final class MDBServiceFileDescriptorSupplier
      extends MDBServiceBaseDescriptorSupplier {
    MDBServiceFileDescriptorSupplier() {}
  }

  /**
   * One instance per method, attached to that method's MethodDescriptor through
   * setSchemaDescriptor.
   */
  private static final class MDBServiceMethodDescriptorSupplier
      extends MDBServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Must equal the method's name in the proto, such as "Load", or the lookup finds nothing.
     */
    private final String methodName;

    MDBServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the method through the service descriptor on each call; it returns null if
      // methodName is not in the service.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached ServiceDescriptor for the whole service, published through this volatile field with the
   * same double-checked pattern as the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the descriptor that lists all seven methods. MDBServiceImplBase.bindService starts
   * from it.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (MDBServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The method getters are called while this thread already holds the class lock. They
          // lock the same monitor again, which Java allows, so this does not deadlock.
          // ServiceDescriptor's build checks that each method belongs to SERVICE_NAME and that no
          // name repeats.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new MDBServiceFileDescriptorSupplier())
              .addMethod(getInitializeConnectionMethod())
              .addMethod(getBeginMethod())
              .addMethod(getCloseMethod())
              .addMethod(getExecMethod())
              .addMethod(getQueryMethod())
              .addMethod(getCloseQueryMethod())
              .addMethod(getLoadMethod())
              .build();
        }
      }
    }
    // Later callers get the cached instance without taking the lock.
    return result;
  }
}
