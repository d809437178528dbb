package unnamed;

/**
 * The item count and item height of one view type, the key.
 */
class IntHolder {
   int count;
   int height;
   final int key;

   IntHolder(int key) {
      this.key = key;
   }
}
