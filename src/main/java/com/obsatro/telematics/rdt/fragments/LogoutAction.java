/*
 * Lets a component start a logout; LogoutFragment implements it.
 */
package com.obsatro.telematics.rdt.fragments;

public interface LogoutAction {

    void logout();
}
