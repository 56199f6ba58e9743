/*
 * Turns a set of numbers into the set of sets Combinations produces from their decimal strings,
 * concatenated in the set's iteration order.
 */
package com.syririo.sudoku_tutorial.hints;

import java.util.Iterator;
import java.util.Set;

public class HintUtils {
  public static Set<Set<Integer>> genCombinations(Set<Integer> allQualifiedNumber) {
    Set<Set<Integer>> allCombinations;
    String aString = "";

    Iterator<Integer> iter = allQualifiedNumber.iterator();
    while (iter.hasNext()) {
      aString = aString + iter.next().toString();
    }
    Combinations combobj = new Combinations(aString);
    allCombinations = combobj.getCombinations();

    return allCombinations;
  }
}
