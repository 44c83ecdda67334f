/*
 * Drives the generated MDBService stubs end to end against MdbServer inside one JVM, over gRPC's
 * in-process transport. One test follows a session in order: a refused login and an accepted one,
 * a transaction that creates a table and inserts a row, a client-streamed bulk load, a query
 * streamed back in batches, and finally closing, after which the session is rejected. Every call
 * after login carries the authPacket that the login returned.
 */
package odbc.v1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.draravia.jdbc.Utilities;
import com.draravia.jdbc.Value;

import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.StreamObserver;
import mdb.MdbServer;

class MDBServiceGrpcTest {

    private Server server;

    private ManagedChannel channel;

    @BeforeEach
    void start() throws Exception {

        // A freshly generated name for each test keeps every server and channel pair apart.
        String name = InProcessServerBuilder.generateName();
        server = InProcessServerBuilder.forName(name).addService(new MdbServer("mdb", "secret")).build().start();
        channel = InProcessChannelBuilder.forName(name).build();
    }

    @AfterEach
    void stop() {

        // shutdownNow cancels any calls still in flight instead of waiting for them.
        channel.shutdownNow();
        server.shutdownNow();
    }

    private static Odbc.InitializationRequest login(String password) {

        return Odbc.InitializationRequest.newBuilder().setUser("mdb").setPassword(password).setDatabase("roundtrip").build();
    }

    private static Odbc.ExecResponse exec(MDBServiceGrpc.MDBServiceBlockingStub mdb, Odbc.authPacket auth, String sql) {

        return mdb.exec(Odbc.ExecRequest.newBuilder().setAuth(auth).setStatement(sql).build());
    }

    @Test
    void roundTripThroughTheStubsAndTheServiceBase() throws Exception {

        MDBServiceGrpc.MDBServiceBlockingStub mdb = MDBServiceGrpc.newBlockingStub(channel);
        assertEquals(Status.Code.UNAUTHENTICATED, assertThrows(StatusRuntimeException.class,
                () -> mdb.initializeConnection(login("wrong"))).getStatus().getCode());
        Odbc.authPacket auth = mdb.initializeConnection(login("secret"));

        mdb.begin(Odbc.XactRequest.newBuilder().setAuth(auth).setIsolationLevel(Connection.TRANSACTION_SERIALIZABLE).build());
        exec(mdb, auth, "CREATE TABLE t (id INTEGER AUTO_INCREMENT PRIMARY KEY, name VARCHAR(20))");
        // The first auto-increment id is 1, and it comes back as the insert id.
        assertEquals(1, exec(mdb, auth, "INSERT INTO t (name) VALUES (NULL)").getInsertId());
        exec(mdb, auth, "COMMIT");

        // Load is asynchronous, so this future turns its single response or error into a blocking
        // get.
        CompletableFuture<Odbc.LoadResponse> loaded = new CompletableFuture<>();
        StreamObserver<Odbc.LoadRequest> load = MDBServiceGrpc.newStub(channel).load(new StreamObserver<Odbc.LoadResponse>() {

            public void onNext(Odbc.LoadResponse response) {
                loaded.complete(response);
            }

            public void onError(Throwable t) {
                loaded.completeExceptionally(t);
            }

            // Nothing happens here because onNext has already completed the future.
            public void onCompleted() {
            }
        });
        // Rows 2 to 12 go in as 11 separate messages, and the server answers once, after
        // onCompleted, with their summed row count.
        for (int i = 2; i <= 12; i++) {
            load.onNext(Odbc.LoadRequest.newBuilder().setAuth(auth).setStatement("INSERT INTO t (name) VALUES ('n" + i + "')").build());
        }
        load.onCompleted();
        assertEquals(11, loaded.get().getAffectedRows());

        List<Odbc.QueryResponse> responses = new ArrayList<>();
        mdb.query(Odbc.QueryRequest.newBuilder().setAuth(auth).setStatement("SELECT id, name FROM t ORDER BY id")
                .setBatchSize(5).setMaxRows(Utilities.DEFAULT_MAX_ROWS).build()).forEachRemaining(responses::add);
        // With 12 rows and a batch size of 5, the rows arrive as 5, 5 and 2, and only the last
        // message is marked done.
        assertEquals(3, responses.size());
        assertEquals(5, responses.get(0).getRowsCount());
        assertFalse(responses.get(0).getDone());
        assertTrue(responses.get(2).getDone());
        Odbc.QueryResponse.Row first = responses.get(0).getRows(0);
        // Row 1 has an id and a NULL name, so bit 0 of its bitmap is clear and bit 1 is set.
        assertEquals(0, Utilities.getBitFromBytes(first.getNullBitmap().toByteArray(), 0));
        assertNotEquals(0, Utilities.getBitFromBytes(first.getNullBitmap().toByteArray(), 1));
        // The bytes are decoded with the column type taken from the schema of the same message.
        assertEquals(1, new Value(first.getValues(0).toByteArray(), responses.get(0).getSchema(0).getType()).getInt());
        // The third message holds rows 11 and 12, so index 1 is the row named n12.
        Odbc.QueryResponse.Row last = responses.get(2).getRows(1);
        assertEquals("n12", new Value(last.getValues(1).toByteArray(), responses.get(2).getSchema(1).getType()).getString());

        mdb.closeQuery(auth);
        mdb.close(auth);
        // Once the session is closed its id is unknown, so the same authPacket is refused.
        assertEquals(Status.Code.UNAUTHENTICATED, assertThrows(StatusRuntimeException.class,
                () -> exec(mdb, auth, "SELECT 1")).getStatus().getCode());
    }
}
