package app.player4

// Always reports the first marker as ordered after the second.
object KeyComparator : (ItemMarker, ItemMarker) -> Int by { _, _ -> 1 }
