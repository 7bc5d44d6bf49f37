package com.dalrirel.android_framework.base.utils;

import java.util.EnumSet;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * Utility for searching Enums.
 * See {@link CollectionSearch} for other general utilities.
 * <p>
 * Searching using an Enum is an alternative to using a HashMap,
 * provided we don't have too many items.
 * This permits us to have a primary key of type
 * {@link String}, {@link Integer}, or {@link Boolean} and then search
 * by these values.
 * However, this should be done sparingly, since every lookup is a linear search
 * through the enum constants.  For big collections a HashMap is recommended.
 */
@SuppressWarnings("WeakerAccess, rawtypes, unchecked")
public class EnumSearch {


    public interface IntegerSearchValue {
        Integer integerValue();
    }

    public interface BooleanSearchValue {
        Boolean booleanValue();
    }

    public interface StringSearchValue {
        String stringValue();
    }


    /**
     * Throws even via reflection so this static utility class is never instantiated.
     */
    private EnumSearch() {
        throw new AssertionError();
    }

    /**
     * Will attempt to get an Enum value using the passed in searchValue.
     *
     * @param enumClass     The class of the Enum value.
     * @param searchedValue The value that we are searching by.
     * @param <T>           The actual enum type.
     * @param <SEARCH_TYPE> The type of the search value.
     * @return The Enum with that search value.
     * @throws NoSuchElementException if no Enum value can be found with the associated
     *                                search value.
     */
    public static <T extends Enum<T> & CollectionSearch.SearchValue<SEARCH_TYPE>, SEARCH_TYPE> T
    get(SEARCH_TYPE searchedValue, Class<T> enumClass) {
        // getEnumConstants returns a fresh array per call, so repeated lookups allocate each time.
        return get(searchedValue, enumClass.getEnumConstants());
    }

    public static <T extends Enum<T> & CollectionSearch.SearchValue<SEARCH_TYPE>, SEARCH_TYPE> T
    get(SEARCH_TYPE searchedValue, T[] enumObjects) {
        // Matching rules are those of the three-argument tryGet: Strings ignore case, others use
        // Objects.equals.
        final T foundEnum = tryGet(searchedValue, enumObjects);
        if (foundEnum == null) {
            // The searched value is put in the message to ease diagnosing a bad lookup; a null
            // value prints as "null".
            throw new NoSuchElementException("Searched value '" + searchedValue + "' not found.");
        }
        return foundEnum;
    }

    public static <T extends Enum<T> & CollectionSearch.SearchValue<SEARCH_TYPE>, SEARCH_TYPE> T
    tryGet(SEARCH_TYPE searchValue, Class<T> enumClass) {
        // A null default means "not found" is reported as null.
        return tryGet(searchValue, enumClass.getEnumConstants(), null);
    }

    public static <T extends Enum<T> & CollectionSearch.SearchValue<SEARCH_TYPE>, SEARCH_TYPE> T
    tryGet(SEARCH_TYPE searchValue, T[] enumObjects) {
        return tryGet(searchValue, enumObjects, null);
    }

    /**
     * Strings are compared ignoring case, all other values with {@link Objects#equals(Object, Object)}.
     *
     * @return The first enum whose value matches, or defaultValue if none does.
     */
    public static <T extends Enum<T> & CollectionSearch.SearchValue<SEARCH_TYPE>, SEARCH_TYPE> T
    tryGet(SEARCH_TYPE searchedValue, T[] enumObjects, T defaultValue) {
        // Linear scan over the constants in array order; the first match wins when values repeat
        // ignoring case.
        for (T enumObject : enumObjects) {
            SEARCH_TYPE value = enumObject.value();
            // Constants with a null value are skipped, so a null searched value never matches
            // anything.
            if (value == null) {
                continue;
            }
            // Case-insensitive comparison applies only when both sides are Strings, e.g. "ON"
            // matches a constant whose value is "on".
            if (value instanceof String && searchedValue instanceof String) {
                String safeValue = (String) value;
                if (safeValue.equalsIgnoreCase((String) searchedValue)) {
                    return enumObject;
                }
            }
            else if (Objects.equals(value, searchedValue)) {
                return enumObject;
            }
        }
        // Returned unchanged, including null, when no constant matches or the array is empty.
        return defaultValue;
    }



    /// SPECIALIZED ///


    /**
     * Gets an Enum value from its string value, compared ignoring case.
     *
     * @throws NoSuchElementException If no element is found with that string value
     */
    public static <T extends Enum<T> & StringSearchValue> T getFromString(
            String enumStringValue,
            Class<T> enumType) {

        return getFromString(enumStringValue, enumType.getEnumConstants());
    }

    /**
     * Gets an Enum value from its string value, compared ignoring case.
     *
     * @throws NoSuchElementException If no element is found with that string value
     */
    public static <T extends Enum<T> & StringSearchValue> T getFromString(
            String enumStringValue,
            T[] enumConstants) {

        // Like tryGet but using stringValue(), with a null constant value skipped rather than
        // matched.
        for (T enumConstant : enumConstants) {

            final String constantValue = enumConstant.stringValue();

            // equalsIgnoreCase returns false for a null argument, so a null search string ends in
            // the exception below.
            if (constantValue != null && constantValue.equalsIgnoreCase(enumStringValue)) {
                return enumConstant;
            }
        }

        throw new NoSuchElementException();
    }

    /**
     * @param integerValue The value we are searching by.
     * @param enumClass    The Enum class
     * @param <T>          The Enum type
     * @return Enum with that value
     * @throws NoSuchElementException If no element is found with that integer value
     */
    public static <T extends Enum<T> & EnumSearch.IntegerSearchValue>
    T getFromInt(Integer integerValue, Class<T> enumClass) {

        return getFromInt(integerValue, enumClass.getEnumConstants());
    }

    /**
     * @param integerValue The value we are searching by.
     * @param values       Array of Enum values
     * @param <T>          The Enum type
     * @return Enum with that value
     * @throws NoSuchElementException If no element is found with that integer value
     */
    public static <T extends Enum<T> & EnumSearch.IntegerSearchValue>
    T getFromInt(Integer integerValue, T[] values) {

        // Objects.equals lets a null integerValue match a constant whose integerValue() is also
        // null.
        for (T value : values) {

            if (Objects.equals(value.integerValue(), integerValue)) {
                return value;
            }
        }

        throw new NoSuchElementException("No element with search value " +
                integerValue + " found");
    }

    /**
     * Finds the first enum constant whose boolean value equals booleanSearched.
     *
     * @param booleanSearched The boolean value we are searching by.
     * @param enumClass       Your enum class.
     * @param defaultState    Returned if no constant matches.
     * @param <T>             The Enum type
     */
    public static <T extends Enum<T> & EnumSearch.BooleanSearchValue> T tryGetFromBoolean(
            Boolean booleanSearched,
            Class<T> enumClass,
            T defaultState) {

        // The default is returned when no constant matches, including when booleanSearched matches
        // none.
        T[] enumConstants = enumClass.getEnumConstants();

        for (T enumConstant : enumConstants) {

            // Objects.equals means a null search matches a constant returning a null Boolean.
            if (Objects.equals(enumConstant.booleanValue(), booleanSearched)) {

                // The parameter is reused as the result; break keeps the first matching constant.
                defaultState = enumConstant;
                break;
            }
        }

        return defaultState;
    }

    /**
     * Convert from search values to a set of enums.
     * @param searchValues The iterable of search values to get from
     * @param enumType The Enum type
     * @param <T> The enum type
     * @param <SEARCH_TYPE> The search type
     * @return The set of enums that we are looking to get.
     * @throws NoSuchElementException If a search value has no matching enum
     */
    public static <T extends Enum<T> & CollectionSearch.SearchValue<SEARCH_TYPE>, SEARCH_TYPE>
    Set<T> getList(Iterable<SEARCH_TYPE> searchValues, Class<T> enumType) {
        // Fetched once so each lookup in the loop reuses the same array.
        T[] enumConstants = enumType.getEnumConstants();
        //noinspection ConstantConditions
        EnumSet<T> enumSet = EnumSet.noneOf(enumType);
        // Any unmatched value throws, leaving nothing returned; duplicate values collapse into one
        // set entry.
        for (SEARCH_TYPE searchValue : searchValues) {
            enumSet.add(get(searchValue, enumConstants));
        }
        return enumSet;
    }
}
