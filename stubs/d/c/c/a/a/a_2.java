package d.c.c.a.a;

import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for a listenable future that can take on another future's result.
 */
public class a_2 extends CompletableFuture<Object> {

    /**
     * Completes this future as the other one completes, with its result or its failure.
     */
    public void m(a_2 other) {
        other.whenComplete((result, failure) -> {
            if (failure == null) {
                complete(result);
            } else {
                completeExceptionally(failure);
            }
        });
    }
}
