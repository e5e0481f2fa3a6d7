/*
 * Extends ServiceBase and keeps the TaggedHolder it is given; it adds no methods.
 */
package app.data5;

import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;

public final class ServiceStub extends ServiceBase {
    public final TaggedHolder owner;

    public ServiceStub(TaggedHolder owner) {
        this.owner = owner;
    }
}
