package com.dalrirel.android_framework.base.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Utility for searching through a {@link Collection} for a particular value.
 * <p>
 * Current usages include:
 * - Searching for an {@link Enum} that represents a single {@link String},
 * {@link Integer} or {@link Boolean}.  For more info see {@link SearchValue}).
 * - Searching for a {@link String}, by {@link String#equals(Object)} on a {@link Collection}
 * of {@link Object}s.
 * <p>
 * If necessary, other specialized usages for {@link EnumSearch} or {@link CollectionSearch} can
 * be added as necessary.
 */
public class CollectionSearch {

    /**
     * Interface used for getting a particular search value.
     * <p>
     * The search value can be interpreted as a primary key if you want to think of it in that
     * way.
     *
     * @param <SEARCH_TYPE> The search value type.
     */
    public interface SearchValue<SEARCH_TYPE> {
        /**
         * @return The value that we are searching by.
         */
        SEARCH_TYPE value();
    }

    /**
     * Functional interface for determining if one object has a value
     * (of type SEARCH_TYPE) which will satisfy a search query.
     *
     * @param <CLASS_TYPE>  The type of the object where we are searching for the search value.
     * @param <SEARCH_TYPE> The type of the search value.
     */
    public interface SearchEvaluator<CLASS_TYPE, SEARCH_TYPE> {

        /**
         * @param object      The object where we will search for the search value.
         * @param searchValue The value we are searching by.
         * @return true if the object has a particular search value,
         * false if it does not.
         */
        boolean objectHasSearchedValue(CLASS_TYPE object, SEARCH_TYPE searchValue);
    }

    /**
     * Attempts to get a value, by the searchValue, from a Collection.  If the object is
     * found, it is returned.  If not, null is returned.
     * <p>
     * You can think of the searchValue like a KEY in a HashMap, except you can use values
     * other than the key itself to find the object when searching.
     *
     * @param searchedValue The value we are searching by.
     * @param collection    The Collection where we will search for the object.
     * @param evaluator     The {@link SearchEvaluator} used to determine if the Collection
     *                      has a value that will satisfy the search.
     * @param <CLASS_TYPE>  The type of the object that we are searching through.
     * @param <SEARCH_TYPE> The type of the search value.
     * @return The object associated with the search value, provided it is found in the
     * collection.  Null if there is no match.
     */
    public static <CLASS_TYPE, SEARCH_TYPE> CLASS_TYPE tryGet(SEARCH_TYPE searchedValue,
                                                              Collection<CLASS_TYPE> collection,
                                                              SearchEvaluator<CLASS_TYPE, SEARCH_TYPE> evaluator) {

        // Iterates in the collection's own order, so the first match wins when several elements
        // satisfy the evaluator; an empty collection returns null without calling the evaluator.
        for (CLASS_TYPE value : collection) {

            // The evaluator is called with the element first and the searched value second, once
            // per element until a match.
            if (evaluator.objectHasSearchedValue(value, searchedValue)) {
                return value;
            }
        }

        // Null is also what a matching null element would yield, so callers can't tell "not found"
        // from "found null".
        return null;
    }


    /**
     * Similar to tryGet(...)
     * Gets a value, by the searchValue, from a Collection.  If the object is found, it is returned.
     * If not, null is returned.
     * <p>
     * You can think of the searchValue like a KEY in a HashMap, except you can use values
     * other than the key itself to find the object when searching.
     *
     * @param searchedValue The value we are searching by.
     * @param collection    The Collection where we will search for the object.
     * @param evaluator     The {@link SearchEvaluator} used to determine if the Collection has a value
     *                      that will satisfy the search.
     * @param <CLASS_TYPE>  The type of the object that we are searching through.
     * @param <SEARCH_TYPE> The type of the search value.
     * @return The object associated with the search value, provided it is found in the
     * collection.  Null if there is no match.
     */
    public static <CLASS_TYPE, SEARCH_TYPE> CLASS_TYPE get(SEARCH_TYPE searchedValue,
                                                           Collection<CLASS_TYPE> collection,
                                                           SearchEvaluator<CLASS_TYPE, SEARCH_TYPE> evaluator) {

        // Same linear scan as tryGet with the evaluator; despite the name, it never throws and
        // returns null on no match.
        for (CLASS_TYPE value : collection) {

            if (evaluator.objectHasSearchedValue(value, searchedValue)) {
                return value;
            }
        }

        // A null return here means no element matched, matching tryGet's contract.
        return null;
    }

    /**
     * Similar to tryGet(...)
     * This variant of searching is possible when we can rely on a SearchValue's value() method
     * to satisfy {@link Object#equals(Object)} operations as the SearchValue's primary key.
     *
     * @param searchedValue            The value we are searching by.
     * @param collection               The Collection where we will search for the objects.
     * @param <SEARCH_TYPE>            The type of the search value.
     * @param <SEARCHABLE_CLASS_TYPE>  The type of the objects that we are searching through.
     * @return The objects associated with the search value, empty list if there is no match
     */
    public static <SEARCHABLE_CLASS_TYPE extends SearchValue<SEARCH_TYPE>, SEARCH_TYPE>
    List<SEARCHABLE_CLASS_TYPE> getAll(SEARCH_TYPE searchedValue, Collection<SEARCHABLE_CLASS_TYPE> collection) {
        // Equality is decided by each element's value() via equals, so elements whose value() is
        // null never match.
        SearchEvaluator<SEARCHABLE_CLASS_TYPE, SEARCH_TYPE> evaluator = getDefaultSearchEvaluator();
        // A fresh list is built per call; an empty collection or no match gives an empty list,
        // never null.
        List<SEARCHABLE_CLASS_TYPE> matching = new ArrayList<>();
        // Matches keep the collection's iteration order, and duplicates are all kept.
        for (SEARCHABLE_CLASS_TYPE value : collection) {
            if (evaluator.objectHasSearchedValue(value, searchedValue)) {
                matching.add(value);
            }
        }
        return matching;
    }

    /**
     * Similar to tryGet(...)
     * This variant of searching is possible when we can rely on a SearchValue's value() method
     * to satisfy {@link Object#equals(Object)} operations as the SearchValue's primary key.
     *
     * @param searchedValue            The value we are searching by.
     * @param collection               The Collection where we will search for the object.
     * @param <SEARCH_TYPE>            The type of the search value.
     * @param <SEARCHABLE_CLASS_TYPE>  The type of the objects that we are searching through.
     * @return The object associated with the search value, provided it is found in the
     * collection.  Null if there is no match.
     */
    public static <SEARCHABLE_CLASS_TYPE extends SearchValue<SEARCH_TYPE>, SEARCH_TYPE>
    SEARCHABLE_CLASS_TYPE tryGet(SEARCH_TYPE searchedValue, Collection<SEARCHABLE_CLASS_TYPE> collection) {

        // Uses the default equals-based evaluator, so this is case-sensitive for Strings, unlike
        // EnumSearch.tryGet.
        SearchEvaluator<SEARCHABLE_CLASS_TYPE, SEARCH_TYPE> evaluator = getDefaultSearchEvaluator();

        // The first element whose value() equals the searched value is returned; later matches are
        // ignored.
        for (SEARCHABLE_CLASS_TYPE value : collection) {

            if (evaluator.objectHasSearchedValue(value, searchedValue)) {
                return value;
            }
        }

        return null;
    }


    /**
     * Similar to tryGet(...)
     * Gets a value, by the searchValue, from a Collection.  If the object is found, it is returned.
     * If not {@link NoSuchElementException} is thrown.
     * This variant of searching is possible when we can rely on a SearchValue's value() method
     * to satisfy {@link Object#equals(Object)} operations as the SearchValue's primary key.
     *
     * @param searchedValue            The value we are searching by.
     * @param collection               The Collection where we will search for the object.
     * @param <SEARCH_TYPE>            The type of the search value.
     * @param <SEARCHABLE_CLASS_TYPE>  The type of the objects that we are searching through.
     * @return The object associated with the search value.
     * @throws NoSuchElementException If no element with that particular search value is found
     */
    public static <SEARCHABLE_CLASS_TYPE extends SearchValue<SEARCH_TYPE>, SEARCH_TYPE>
    SEARCHABLE_CLASS_TYPE get(SEARCH_TYPE searchedValue, Collection<SEARCHABLE_CLASS_TYPE> collection) {

        // Relies on tryGet returning null for no match, so an element whose value() matches but is
        // itself null is impossible here since value() is called on it.
        SEARCHABLE_CLASS_TYPE foundValue = tryGet(searchedValue, collection);

        // Converts the null result into an exception so callers never have to check for null.
        if (foundValue == null) {
            throw new NoSuchElementException();
        }

        return foundValue;
    }


    /**
     * @param <CLASS_TYPE>  The type of the objects being searched.
     * @param <SEARCH_TYPE> The type of the search value.
     * @return A {@link SearchEvaluator} which evaluates to true if a {@link SearchValue}'s value
     * is {@link Object#equals(Object)} to another Object.
     */
    private static <CLASS_TYPE extends SearchValue<SEARCH_TYPE>, SEARCH_TYPE>
    SearchEvaluator<CLASS_TYPE, SEARCH_TYPE> getDefaultSearchEvaluator() {

        // A new anonymous evaluator is created per call; it holds no state, so sharing would also
        // work.
        return new SearchEvaluator<CLASS_TYPE, SEARCH_TYPE>() {
            @Override
            public boolean objectHasSearchedValue(CLASS_TYPE object, SEARCH_TYPE searchValue) {

                // We're just using the value as our "primary key" to determine equality,
                // which is not necessarily true.
                Object value = object.value();

                // value.equals(searchValue) is called on the element's value, so a null
                // searchValue simply fails to match instead of throwing.
                return value != null && value.equals(searchValue);
            }
        };
    }
}
