package com.obsatro.business.commons.application;

/**
 * A client of the task service, known to it by name.
 */
public interface NamedClient {

    /**
     * The name keys the client's registration, so two clients with the same name replace each
     * other.
     */
    String getName();
}
