package unnamed;

/**
 * Two mutable ints paired with a key fixed at construction.
 */
class IntHolder {
   int first;
   int second;
   final int key;

   IntHolder(int key) {
      this.key = key;
   }
}
