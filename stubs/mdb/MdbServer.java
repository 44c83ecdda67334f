/*
 * A stand-in for the MDB database server, which cannot be had here: it serves
 * odbc.v1.MDBService over gRPC for the tests and the example, and hands the SQL
 * on to H2, in memory, one database for each database name. Not part of the driver.
 *
 * Usage: MdbServer <port> <user> <password>
 */
package mdb;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.time.Instant;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.google.protobuf.ByteString;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;
import odbc.v1.MDBServiceGrpc;
import odbc.v1.Odbc;

public class MdbServer extends MDBServiceGrpc.MDBServiceImplBase {

    private final String user;

    private final String password;

    // session id -> its H2 connection, and its open query
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();

    private final Map<String, Statement> queries = new ConcurrentHashMap<>();

    private final AtomicLong xactIds = new AtomicLong();

    public MdbServer(String user, String password) {

        this.user = user;
        this.password = password;
    }

    public static void main(String[] args) throws Exception {

        int port = Integer.parseInt(args[0]);
        io.grpc.Server server = NettyServerBuilder.forAddress(new InetSocketAddress("localhost", port))
                .addService(new MdbServer(args[1], args[2])).build().start();
        System.out.println("MDB stand-in server listening on localhost:" + port);
        server.awaitTermination();
    }

    @Override
    public void initializeConnection(Odbc.InitializationRequest request,
            StreamObserver<Odbc.authPacket> observer) {

        answer(observer, () -> {
            if (!user.equals(request.getUser()) || !password.equals(request.getPassword())) {
                throw Status.UNAUTHENTICATED.withDescription("wrong user name or password").asRuntimeException();
            }
            String id = UUID.randomUUID().toString();
            connections.put(id, DriverManager.getConnection("jdbc:h2:mem:" + request.getDatabase() + ";DB_CLOSE_DELAY=-1"));
            return Odbc.authPacket.newBuilder().setSessionId(id).build();
        });
    }

    @Override
    public void begin(Odbc.XactRequest request, StreamObserver<Odbc.XactResponse> observer) {

        answer(observer, () -> {
            Connection connection = connection(request.getAuth());
            connection.setTransactionIsolation(request.getIsolationLevel());
            connection.setReadOnly(request.getReadOnly());
            connection.setAutoCommit(false);
            return Odbc.XactResponse.newBuilder().setXactId(xactIds.incrementAndGet()).build();
        });
    }

    @Override
    public void exec(Odbc.ExecRequest request, StreamObserver<Odbc.ExecResponse> observer) {

        answer(observer, () -> {
            Connection connection = connection(request.getAuth());
            try (Statement statement = connection.createStatement()) {
                long affected = statement.executeLargeUpdate(request.getStatement(), Statement.RETURN_GENERATED_KEYS);
                long insertId = 0;
                try (ResultSet keys = statement.getGeneratedKeys()) {
                    if (keys.next()) {
                        insertId = keys.getLong(1);
                    }
                }
                // COMMIT and ROLLBACK end the transaction that Begin opened
                String sql = request.getStatement().trim();
                if (sql.equalsIgnoreCase("COMMIT") || sql.equalsIgnoreCase("ROLLBACK")) {
                    connection.setAutoCommit(true);
                }
                return Odbc.ExecResponse.newBuilder().setAffectedRows(affected).setInsertId(insertId).build();
            }
        });
    }

    @Override
    public void query(Odbc.QueryRequest request, StreamObserver<Odbc.QueryResponse> observer) {

        try {
            Connection connection = connection(request.getAuth());
            closeQuery(request.getAuth().getSessionId());
            Statement statement = connection.createStatement();
            queries.put(request.getAuth().getSessionId(), statement);
            statement.setMaxRows(Math.max(0, request.getMaxRows()));
            ResultSet rows = statement.executeQuery(request.getStatement());
            ResultSetMetaData meta = rows.getMetaData();
            Odbc.QueryResponse.Builder schema = Odbc.QueryResponse.newBuilder();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                schema.addSchemaBuilder().setName(meta.getColumnLabel(i)).setType(datatype(meta, i));
            }
            Odbc.QueryResponse.Builder response = schema.clone();
            while (rows.next()) {
                response.addRows(row(rows, schema));
                if (response.getRowsCount() == request.getBatchSize()) {
                    observer.onNext(response.build());
                    response = schema.clone();
                }
            }
            observer.onNext(response.setDone(true).build());
            observer.onCompleted();
        } catch (Exception e) {
            observer.onError(status(e));
        }
    }

    @Override
    public void closeQuery(Odbc.authPacket request, StreamObserver<Odbc.CloseQueryResponse> observer) {

        answer(observer, () -> {
            connection(request);
            closeQuery(request.getSessionId());
            return Odbc.CloseQueryResponse.getDefaultInstance();
        });
    }

    @Override
    public void close(Odbc.authPacket request, StreamObserver<Odbc.CloseResponse> observer) {

        answer(observer, () -> {
            Connection connection = connection(request);
            closeQuery(request.getSessionId());
            connections.remove(request.getSessionId());
            connection.close();
            return Odbc.CloseResponse.getDefaultInstance();
        });
    }

    @Override
    public StreamObserver<Odbc.LoadRequest> load(StreamObserver<Odbc.LoadResponse> observer) {

        return new StreamObserver<Odbc.LoadRequest>() {

            private long affected;

            private boolean failed;

            @Override
            public void onNext(Odbc.LoadRequest request) {

                if (failed) {
                    return;
                }
                try (Statement statement = connection(request.getAuth()).createStatement()) {
                    affected += statement.executeLargeUpdate(request.getStatement());
                } catch (Exception e) {
                    failed = true;
                    observer.onError(status(e));
                }
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onCompleted() {

                if (!failed) {
                    observer.onNext(Odbc.LoadResponse.newBuilder().setAffectedRows(affected).build());
                    observer.onCompleted();
                }
            }
        };
    }

    private Connection connection(Odbc.authPacket auth) {

        Connection connection = connections.get(auth.getSessionId());
        if (connection == null) {
            throw Status.UNAUTHENTICATED.withDescription("unknown or closed session").asRuntimeException();
        }
        return connection;
    }

    private void closeQuery(String sessionId) throws SQLException {

        Statement query = queries.remove(sessionId);
        if (query != null) {
            query.close();
        }
    }

    private static <T> void answer(StreamObserver<T> observer, Callable<T> call) {

        try {
            T response = call.call();
            observer.onNext(response);
            observer.onCompleted();
        } catch (Exception e) {
            observer.onError(status(e));
        }
    }

    private static StatusRuntimeException status(Exception e) {

        if (e instanceof StatusRuntimeException) {
            return (StatusRuntimeException) e;
        }
        return Status.INVALID_ARGUMENT.withDescription(e.getMessage()).asRuntimeException();
    }

    private static Odbc.datatype datatype(ResultSetMetaData meta, int column) throws SQLException {

        switch (meta.getColumnType(column)) {
            case Types.TINYINT:
                return Odbc.datatype.INT8;
            case Types.SMALLINT:
                return Odbc.datatype.INT16;
            case Types.INTEGER:
                return Odbc.datatype.INT32;
            case Types.BIGINT:
                return Odbc.datatype.INT64;
            case Types.REAL:
                return Odbc.datatype.FLOAT32;
            case Types.DOUBLE:
            case Types.FLOAT:
                return Odbc.datatype.FLOAT64;
            case Types.BOOLEAN:
                return Odbc.datatype.BOOL;
            case Types.CHAR:
            case Types.VARCHAR:
                return Odbc.datatype.STRING;
            case Types.BINARY:
            case Types.VARBINARY:
                return Odbc.datatype.BYTEARRAY;
            case Types.TIMESTAMP:
                return Odbc.datatype.TIMESTAMP;
            default:
                throw new SQLException("Unsupported column type " + meta.getColumnTypeName(column));
        }
    }

    private static Odbc.QueryResponse.Row row(ResultSet rows, Odbc.QueryResponse.Builder schema) throws SQLException {

        Odbc.QueryResponse.Row.Builder row = Odbc.QueryResponse.Row.newBuilder();
        byte[] nullBitmap = new byte[(schema.getSchemaCount() + 7) / 8];
        for (int i = 0; i < schema.getSchemaCount(); i++) {
            if (rows.getObject(i + 1) == null) {
                nullBitmap[i / 8] |= 1 << (i % 8);
                row.addValues(ByteString.EMPTY);
            } else {
                row.addValues(ByteString.copyFrom(encode(rows, i + 1, schema.getSchema(i).getType())));
            }
        }
        return row.setNullBitmap(ByteString.copyFrom(nullBitmap)).build();
    }

    // the encoding that odbc.proto describes
    private static byte[] encode(ResultSet rows, int column, Odbc.datatype type) throws SQLException {

        ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        switch (type) {
            case STRING:
                return rows.getString(column).getBytes(StandardCharsets.UTF_8);
            case BYTEARRAY:
                return rows.getBytes(column);
            case INT8:
                buffer.put(rows.getByte(column));
                break;
            case INT16:
                buffer.putShort(rows.getShort(column));
                break;
            case INT32:
                buffer.putInt(rows.getInt(column));
                break;
            case INT64:
                buffer.putLong(rows.getLong(column));
                break;
            case FLOAT32:
                buffer.putFloat(rows.getFloat(column));
                break;
            case FLOAT64:
                buffer.putDouble(rows.getDouble(column));
                break;
            case BOOL:
                buffer.put((byte) (rows.getBoolean(column) ? 1 : 0));
                break;
            default:
                Instant instant = rows.getTimestamp(column).toInstant();
                buffer.putLong(instant.getEpochSecond() * 1000000000L + instant.getNano());
        }
        return Arrays.copyOf(buffer.array(), buffer.position());
    }
}
