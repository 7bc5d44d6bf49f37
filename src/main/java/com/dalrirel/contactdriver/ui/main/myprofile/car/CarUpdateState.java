/*
 * Two kinds of change to a car: an update or a deletion.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.car;

public enum CarUpdateState{

    UPDATE,
    DELETE
}
