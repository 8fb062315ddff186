package unnamed;

/** Makes the secure-storage cipher of a StorageCipherType. */
public interface StorageCipher {
}
