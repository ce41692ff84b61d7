// Stands in for firebase-messaging's GmsRpc (package-private in the served 22.0.0): the registration RPC whose answer
// the copied code decodes.
package messaging;

public final class RpcClient {
}
