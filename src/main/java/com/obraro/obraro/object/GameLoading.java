/*
 * Three loading states for game data: reload needed, loading in progress, or loaded.
 */
package com.obraro.obraro.object;

public enum GameLoading {
    NeedReload,
    IsLoading,
    LoadCompleted
}
