// Stand-in for the transport runtime's database reader interface (compile only).
package data;

public interface DatabaseReader {
    Object loadTransportContexts(Object db);
}
