package com.dalrirel.contactdriver.utils;

public interface Function<I, O> {
    O call(I param);
}
