#!/usr/bin/env bash
# Installs Firebird 3 from Debian's packages when it is missing, starts it when it is not
# listening, and creates the Gerente and PDV databases afresh (db/gerente.sql, db/pdv.sql) in the
# files, host and port that conf/ names, owned by the user and password that conf/ names.
# Run as root: bash db/criar-bancos.sh
set -euo pipefail
cd "$(dirname "$0")/.."

prop() { sed -n "s/^$2=//p" "conf/$1.properties" | tr -d '\r'; }
host=$(prop gerente hostBD); port=$(prop gerente portBD)
usuario=$(prop gerente userNameBD); senha=$(prop gerente passwordBD)

if [ ! -x /usr/sbin/fbguard ] || ! command -v isql-fb >/dev/null; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y firebird3.0-server firebird3.0-utils
fi

escutando() { (exec 3<>"/dev/tcp/$host/$port") 2>/dev/null; }
if ! escutando; then
    mkdir -p /run/firebird3.0
    chown firebird:firebird /run/firebird3.0
    su -s /bin/sh firebird -c '/usr/sbin/fbguard -daemon -forever'
    for _ in $(seq 30); do escutando && break; sleep 1; done
    escutando || { echo "Firebird is not listening on $host:$port" >&2; exit 1; }
fi

# The install writes a random SYSDBA password here; SYSDBA creates the user that conf/ names.
senha_sysdba=$(sed -n 's/^ISC_PASSWORD="\{0,1\}\([^"]*\)"\{0,1\}$/\1/p' /etc/firebird/3.0/SYSDBA.password)
dados=/var/lib/firebird/3.0/data
rm -f "$dados/usuario.fdb"
isql-fb -q -bail <<SQL
CREATE DATABASE '$host/$port:$dados/usuario.fdb' USER 'SYSDBA' PASSWORD '$senha_sysdba';
CREATE OR ALTER USER $usuario PASSWORD '$senha';
GRANT CREATE DATABASE TO USER $usuario;
COMMIT;
DROP DATABASE;
SQL

for banco in gerente:gerente caixa:pdv; do
    arquivo=$(prop "${banco%%:*}" urlBD)
    rm -f "$arquivo"
    { echo "CREATE DATABASE '$host/$port:$arquivo' USER '$usuario' PASSWORD '$senha' DEFAULT CHARACTER SET UTF8;"
      cat "db/${banco##*:}.sql"
      echo "COMMIT;"; } | isql-fb -q -bail
    echo "created $arquivo"
done
