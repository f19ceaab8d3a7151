package app.util7

/** Where the summon (bell) call with the peer stands, as [SummonManager.state] keeps it. */
enum class SummonCallState {
    Idle,
    Dialing,
    InCall,
}
